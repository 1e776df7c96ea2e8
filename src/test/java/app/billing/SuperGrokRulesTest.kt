package app.billing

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
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import navigation.deeplink.SuperGrokArgs
import okhttp3.Protocol
import okhttp3.mockwebserver.MockWebServer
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
import pellevo_v2.SubscriptionStatus
import pellevo_v2.SubscriptionTier

/** The upgrade screen's rules once billing is set up: who may buy, when it closes, and which plan it offers and selects. */
@RunWith(RobolectricTestRunner::class)
class SuperGrokRulesTest {
    // Every call fails at once: the profile refresh keeps the stored credential.
    private val server = MockWebServer().apply {
        protocols = listOf(Protocol.H2_PRIOR_KNOWLEDGE)
        dispatcher = QueueDispatcher().apply { setFailFast(true) }
    }
    private var dismissed = 0
    private var loginAsked = 0

    @After
    fun stop() {
        server.shutdown()
        BillingClient.catalog = emptyList()
    }

    private fun user(vararg subscriptions: Subscription) =
        UserCredential("u1", "s1", "t1", SessionState.Active, null, subscriptions = GetSubscriptionsResponse(subscriptions.toList()))

    /** The component as the root's child factory makes it, for [stored], its remote config offering [offerIds]. */
    private fun screen(stored: FeedResult, source: String = "deeplink", offerIds: List<String> = emptyList()): SuperGrokWithUpgradeComponent {
        val graph = LoginTestGraph(RuntimeEnvironment.getApplication(), server.url("/").toString(), stored = stored)
        val flags = Proxy.newProxyInstance(BillingOptions::class.java.classLoader, arrayOf(BillingOptions::class.java)) { _, method, _ ->
            if (method.name == "getSuperGrokOffers") SuperGrokOffers(offerIds.map { SuperGrokOffer(it) }) else false
        } as BillingOptions
        val navigator = object : StackNavigator<Any> {
            override fun navigate(transformer: (List<Any>) -> List<Any>, onComplete: (List<Any>, List<Any>) -> Unit) { dismissed++ }
        }
        val close = DismissReference(0, navigator)
        return SuperGrokWithUpgradeComponent(
            DefaultComponentContext(LifecycleRegistry()), SuperGrokCallbacks(close, { loginAsked++ }, close), SuperGrokArgs(source),
            RuntimeEnvironment.getApplication(), Dispatchers.Unconfined + SupervisorJob(), graph.clients, graph.authService,
            graph.credentials, graph.analytics, flags, graph.authInit,
        )
    }

    private fun offer(token: String, id: String?) = ProductDetails.SubscriptionOfferDetails(token, emptyList(), id,
        ProductDetails.PricingPhases(listOf(ProductDetails.PricingPhase(30_000_000, "P1M", "$30"))))

    private fun SuperGrokWithUpgradeComponent.effects(): List<Any?> = generateSequence { getBillingInteractor().tryReceive().getOrNull() }.toList()

    private fun until(done: () -> Boolean) = runBlocking { withTimeout(5_000) { while (!done()) delay(10) } }

    /** SuperGrok bought from another store closes the screen; bought on Google Play it stays, loaded, with that subscription; an anonymous user is sent to sign in. */
    @Test
    fun whoMayBuyAndWhenTheScreenCloses() {
        val stripe = Subscription(SubscriptionTier.SUBSCRIPTION_TIER_GROK_PRO, SubscriptionStatus.SUBSCRIPTION_STATUS_ACTIVE, stripe = StripeSubscription())
        val elsewhere = screen(user(stripe))
        until { dismissed == 1 }
        assertTrue(SuperGrokActiveFound in elsewhere.effects())

        val google = GoogleSubscription(product_id = "grok.pro", purchase_token = "p1")
        val onPlay = screen(user(stripe, Subscription(SubscriptionTier.SUBSCRIPTION_TIER_SUPER_GROK_PRO, SubscriptionStatus.SUBSCRIPTION_STATUS_ACTIVE, google = google)))
        until { onPlay.stateFlow.value.isLoaded }
        assertEquals(google, onPlay.stateFlow.value.googleSubscription)
        assertEquals(1, dismissed)

        val anonymous = screen(LoginTestGraph.skippedBefore)
        until { loginAsked == 1 }
        assertTrue(PurchaseLoginRequired in anonymous.effects())
        assertEquals(1, dismissed)
    }

    /** The remote config's offers are shown, else the base plans; the source picks the default: Heavy for require_supergrokpro, SuperGrok otherwise. */
    @Test
    fun theOffersShownAndTheDefaultPlanFollowTheConfigAndTheSource() {
        BillingClient.catalog = listOf(
            ProductDetails("grok.pro", "SuperGrok", listOf(offer("pro", null), offer("promo", "promo-1"))),
            ProductDetails("grok.ultra", "SuperGrok Heavy", listOf(offer("ultra", null))),
        )
        fun loaded(source: String, offerIds: List<String>) = screen(user(), source, offerIds).stateFlow.also { state -> until { state.value.supergrokOffer != null } }.value

        val promo = loaded("require_supergrokpro", listOf("promo-1"))
        assertEquals(listOf("promogrok.pro"), promo.loadedOffers.map { it.key })
        assertEquals(null, promo.supergrokHeavyOffer)
        assertEquals("promogrok.pro", promo.selectedPlanId)

        val heavy = loaded("require_supergrokpro", listOf("gone"))
        assertEquals(listOf("progrok.pro", "ultragrok.ultra"), heavy.loadedOffers.map { it.key })
        assertEquals("ultragrok.ultra", heavy.selectedPlanId)
        assertEquals(listOf(false, true), listOf(heavy.supergrokOffer!!.promoWasUsed, heavy.supergrokHeavyOffer!!.promoWasUsed))

        assertEquals("progrok.pro", loaded("require_supergrok", emptyList()).selectedPlanId)
        assertEquals("progrok.pro", loaded("deeplink", emptyList()).selectedPlanId)
    }

    /** The billing connection's listener: a setup that fails or a service that disconnects shows the general error; only a setup that succeeds loads the screen. */
    @Test
    fun aFailedOrLostBillingConnectionShowsTheGeneralError() {
        // The stand-in store has no products: the screen's own load ends in the general error.
        val screen = screen(user())
        until { ConversationDefaultsContinuation in screen.effects() }
        var loads = 0
        val listener = TaskDispatcher(4, screen, { loads++ })

        listener.onBillingSetupFinished(BillingResult(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE))
        listener.onBillingServiceDisconnected()
        assertEquals(listOf<Any?>(ConversationDefaultsContinuation, ConversationDefaultsContinuation), screen.effects())
        assertEquals(0, loads)
        listener.onBillingSetupFinished(BillingResult(BillingClient.BillingResponseCode.OK))
        assertEquals(1, loads)
    }

    /** Buying asks the service for the account id to buy with: refused, no purchase is requested; given, the store's purchase of the chosen offer is requested with it, replacing the user's Google Play subscription. */
    @Test
    fun aPurchaseIsRequestedWithTheServicesAccountIdAndReplacesTheGooglePlayOne() {
        BillingClient.catalog = listOf(ProductDetails("grok.ultra", "SuperGrok Heavy", listOf(offer("ultra", null))))
        val screen = screen(user())
        until { screen.stateFlow.value.supergrokHeavyOffer != null }
        val offer = screen.stateFlow.value.supergrokHeavyOffer!!.offer

        server.enqueue(grpc(null, status = 14))
        screen.launchBillingFlow(offer)
        until { ObfuscatedIdFailed in screen.effects() }

        val google = GoogleSubscription(product_id = "grok.pro", purchase_token = "p0")
        server.enqueue(grpc(GetGoogleObfuscatedIdResponse.ADAPTER.encode(GetGoogleObfuscatedIdResponse("ob-1",
            GetSubscriptionsResponse(listOf(Subscription(SubscriptionTier.SUBSCRIPTION_TIER_GROK_PRO, SubscriptionStatus.SUBSCRIPTION_STATUS_ACTIVE, google = google)))))))
        screen.launchBillingFlow(offer)
        var request: StartPaymentsRequest? = null
        until { request = screen.effects().filterIsInstance<StartPaymentsRequest>().firstOrNull(); request != null }
        val params = request!!.params
        assertEquals(listOf<Any?>("ob-1", "p0", 5, "ultra"), listOf(params.obfuscatedAccountId, params.subscriptionUpdateParams!!.oldPurchaseToken,
            params.subscriptionUpdateParams!!.replacementMode, params.productDetailsParamsList.single().offerToken))
        assertEquals(google, screen.stateFlow.value.googleSubscription)
    }
}
