/*
 * Builds SuperGrokWithUpgradeComponent on a LoginTestGraph whose server fails every call that has
 * no queued reply. A BillingOptions proxy supplies only offer ids, and the callbacks just count.
 * Tests read one-shot effects by draining the billing interactor and wait on stateFlow for
 * loading. They cover who may buy, which offers and default plan show, how billing connection
 * failures surface and what a purchase request carries.
 */
package app.billing

import ai.x.grok.h2MockServer
import ai.x.grok.until
import app.action.DismissReference
import app.analytics.TaskDispatcher
import app.analytics2.BillingOptions
import app.analytics2.SuperGrokOffer
import app.analytics2.SuperGrokOffers
import app.core.SuperGrokCallbacks
import app.grok.FeedResult
import app.grok.SessionState
import app.grok.UserCredential
import app.login.LoginTestGraph
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.StackNavigator
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import navigation.deeplink.SuperGrokArgs
import okhttp3.mockwebserver.QueueDispatcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import app.login.LoginTestGraph.Companion.grpc
import pellevo_v2.GetGoogleObfuscatedIdResponse
import pellevo_v2.GetSubscriptionsResponse
import pellevo_v2.GoogleSubscription
import pellevo_v2.StripeSubscription
import pellevo_v2.Subscription
import pellevo_v2.SubscriptionStatus.SUBSCRIPTION_STATUS_ACTIVE as ACTIVE
import pellevo_v2.SubscriptionTier.SUBSCRIPTION_TIER_GROK_PRO as PRO
import pellevo_v2.SubscriptionTier.SUBSCRIPTION_TIER_SUPER_GROK_PRO as HEAVY

/** The upgrade screen's rules once billing is set up. */
@RunWith(RobolectricTestRunner::class)
class SuperGrokRulesTest {
    // Every call fails at once: the profile refresh keeps the stored credential.
    private val server = h2MockServer().apply {
        dispatcher = QueueDispatcher().apply { setFailFast(true) }
    }
    /**
     * Counts the navigate calls that reach the close reference's navigator, which never changes a
     * stack.
     */
    private var dismissed = 0
    /**
     * Counts calls of the login callback.
     */
    private var loginAsked = 0

    @After
    fun stop() {
        server.shutdown()
        // catalog is set on BillingClient itself, so it is emptied after each test to keep
        // products from reaching the next one.
        BillingClient.catalog = emptyList()
    }

    /**
     * Builds an active signed-in credential for u1 with the given subscriptions.
     */
    private fun user(vararg subscriptions: Subscription) =
        UserCredential("u1", "s1", "t1", SessionState.Active, null, subscriptions = GetSubscriptionsResponse(subscriptions.toList()))

    private fun screen(stored: FeedResult, source: String = "deeplink", offerIds: List<String> = emptyList()): SuperGrokWithUpgradeComponent {
        val graph = LoginTestGraph(RuntimeEnvironment.getApplication(), server.url("/").toString(), stored = stored)
        // getSuperGrokOffers wraps each given id in a SuperGrokOffer; every other method answers
        // false.
        val flags = Proxy.newProxyInstance(BillingOptions::class.java.classLoader, arrayOf(BillingOptions::class.java)) { _, method, _ ->
            if (method.name == "getSuperGrokOffers") SuperGrokOffers(offerIds.map { SuperGrokOffer(it) }) else false
        } as BillingOptions
        val close = DismissReference(0, object : StackNavigator<Any> {
            override fun navigate(transformer: (List<Any>) -> List<Any>, onComplete: (List<Any>, List<Any>) -> Unit) { dismissed++ }
        })
        // The same close reference fills the first and third callbacks, so either one adds to
        // dismissed.
        return SuperGrokWithUpgradeComponent(
            DefaultComponentContext(LifecycleRegistry()), SuperGrokCallbacks(close, { loginAsked++ }, close), SuperGrokArgs(source),
            RuntimeEnvironment.getApplication(), Dispatchers.Unconfined + SupervisorJob(), graph.clients, graph.authService,
            graph.credentials, graph.analytics, flags, graph.authInit,
        )
    }

    /**
     * Each offer has the given token and id and one pricing phase of period P1M, an ISO 8601
     * month, labelled "$30".
     */
    private fun offer(token: String, id: String?) = ProductDetails.SubscriptionOfferDetails(token, emptyList(), id,
        ProductDetails.PricingPhases(listOf(ProductDetails.PricingPhase(30_000_000, "P1M", "$30"))))

    /**
     * tryReceive().getOrNull() gives null once nothing is pending, which ends the sequence. Each
     * call consumes what it returns, so a later call sees only newer effects.
     */
    private fun SuperGrokWithUpgradeComponent.effects(): List<Any?> = generateSequence { getBillingInteractor().tryReceive().getOrNull() }.toList()


    /** SuperGrok from another store closes the screen; from Google Play it stays loaded with it; an anonymous user is sent to sign in. */
    @Test
    fun whoMayBuyAndWhenTheScreenCloses() {
        val stripe = Subscription(PRO, ACTIVE, stripe = StripeSubscription())
        val elsewhere = screen(user(stripe))
        // A subscription with only a stripe part makes the screen close itself and emit
        // SuperGrokActiveFound.
        until("screen closed") { dismissed == 1 }
        assertTrue(SuperGrokActiveFound in elsewhere.effects())

        val google = GoogleSubscription(product_id = "grok.pro", purchase_token = "p1")
        // Adding a subscription with a google part keeps the screen open and loaded, and the state
        // shows that subscription.
        val onPlay = screen(user(stripe, Subscription(HEAVY, ACTIVE, google = google)))
        until("screen loaded") { onPlay.stateFlow.value.isLoaded }
        assertEquals(google, onPlay.stateFlow.value.googleSubscription)

        // skippedBefore stores an anonymous sign-in, so the screen asks for login instead of
        // closing and dismissed stays at 1.
        val anonymous = screen(LoginTestGraph.skippedBefore)
        until("sign-in asked") { loginAsked == 1 }
        assertTrue(PurchaseLoginRequired in anonymous.effects())
        assertEquals(1, dismissed)
    }

    /** The config's offers show, else the base plans; the default is Heavy for require_supergrokpro, else SuperGrok. */
    @Test
    fun theOffersShownAndTheDefaultPlanFollowTheConfigAndTheSource() {
        // grok.pro has a base offer with a null id and the promo-1 offer; grok.ultra has only a
        // base offer.
        BillingClient.catalog = listOf(
            ProductDetails("grok.pro", "SuperGrok", listOf(offer("pro", null), offer("promo", "promo-1"))),
            ProductDetails("grok.ultra", "SuperGrok Heavy", listOf(offer("ultra", null))),
        )
        fun loaded(source: String, offerIds: List<String>) = screen(user(), source, offerIds).stateFlow.also { state -> until("offer") { state.value.supergrokOffer != null } }.value

        val promo = loaded("require_supergrokpro", listOf("promo-1"))
        // A key joins offer token and product id, so "promo" + "grok.pro" gives "promogrok.pro".
        // With promo-1 configured, only that offer is listed, no heavy offer loads and the promo
        // offer is selected.
        assertEquals(listOf(listOf("promogrok.pro"), null, "promogrok.pro"), listOf(promo.loadedOffers.map { it.key }, promo.supergrokHeavyOffer, promo.selectedPlanId))

        val heavy = loaded("require_supergrokpro", listOf("gone"))
        // The configured id "gone" matches no offer, so both base plans are listed and
        // require_supergrokpro selects the ultra one.
        assertEquals(listOf(listOf("progrok.pro", "ultragrok.ultra"), "ultragrok.ultra", false, true), listOf(heavy.loadedOffers.map { it.key },
            heavy.selectedPlanId, heavy.supergrokOffer!!.promoWasUsed, heavy.supergrokHeavyOffer!!.promoWasUsed))
        // Both other sources select the pro base plan.
        assertEquals(List(2) { "progrok.pro" }, listOf("require_supergrok", "deeplink").map { loaded(it, emptyList()).selectedPlanId })
    }

    /** The billing connection's listener: a failed setup or a lost service shows the general error; only a set-up one loads. */
    @Test
    fun aFailedOrLostBillingConnectionShowsTheGeneralError() {
        // The stand-in store has no products: the screen's own load ends in the general error too.
        val screen = screen(user())
        // With an empty catalog, the screen's own load already emits
        // ConversationDefaultsContinuation; waiting for it also drains it before the listener is
        // tested.
        until("general error") { ConversationDefaultsContinuation in screen.effects() }
        var loads = 0
        // A separate listener on the same screen; its third argument runs on a successful setup
        // and is counted in loads.
        val listener = TaskDispatcher(4, screen, { loads++ })

        listener.onBillingSetupFinished(BillingResult(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE))
        listener.onBillingServiceDisconnected()
        // Each failure emits one general error, and neither starts a load.
        assertEquals(listOf<Any?>(ConversationDefaultsContinuation, ConversationDefaultsContinuation), screen.effects())
        assertEquals(0, loads)
        listener.onBillingSetupFinished(BillingResult(BillingClient.BillingResponseCode.OK))
        assertEquals(1, loads)
    }

    /** Buying asks for the account id: refused, nothing is requested; given, the offer's purchase carries it and replaces the Google Play one. */
    @Test
    fun aPurchaseIsRequestedWithTheServicesAccountIdAndReplacesTheGooglePlayOne() {
        BillingClient.catalog = listOf(ProductDetails("grok.ultra", "SuperGrok Heavy", listOf(offer("ultra", null))))
        val screen = screen(user())
        until("heavy offer") { screen.stateFlow.value.supergrokHeavyOffer != null }
        val offer = screen.stateFlow.value.supergrokHeavyOffer!!.offer

        // gRPC status 14, UNAVAILABLE, makes the account-id request fail.
        server.enqueue(grpc(null, status = 14))
        screen.launchBillingFlow(offer)
        until("account id refused") { ObfuscatedIdFailed in screen.effects() }

        val google = GoogleSubscription(product_id = "grok.pro", purchase_token = "p0")
        // This reply carries the id ob-1 and the user's subscriptions, whose google token p0 marks
        // the purchase to replace.
        server.enqueue(grpc(GetGoogleObfuscatedIdResponse.ADAPTER.encode(GetGoogleObfuscatedIdResponse("ob-1",
            GetSubscriptionsResponse(listOf(Subscription(PRO, ACTIVE, google = google)))))))
        screen.launchBillingFlow(offer)
        var request: StartPaymentsRequest? = null
        // Polls the drained effects until a StartPaymentsRequest turns up.
        until("payments request") { request = screen.effects().filterIsInstance<StartPaymentsRequest>().firstOrNull(); request != null }
        val params = request!!.params
        // The params carry ob-1, the old token p0, replacement mode 5, and the ultra offer's token
        // as the single product's offer token.
        assertEquals(listOf<Any?>("ob-1", "p0", 5, "ultra"), listOf(params.obfuscatedAccountId, params.subscriptionUpdateParams!!.oldPurchaseToken,
            params.subscriptionUpdateParams!!.replacementMode, params.productDetailsParamsList.single().offerToken))
        // The state's google subscription now comes from the subscriptions in the account-id
        // reply.
        assertEquals(google, screen.stateFlow.value.googleSubscription)
    }
}
