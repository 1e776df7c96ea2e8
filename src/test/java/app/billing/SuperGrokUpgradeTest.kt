package app.billing

import ai.x.grok.standInServer
import ai.x.grok.R
import ai.x.grok.main.GrokActivity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.childstack.transition.DefaultChildStack
import app.component.GrokComponentWrapper
import app.grok.SessionState
import app.grok.UserCredential
import app.ui.click
import app.ui.scene
import app.ui.semanticsNodes
import app.ui.texts
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import credentials.CredentialsRepository
import navigation.ChildInstance
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ai.x.grok.until
import org.robolectric.shadows.ShadowToast

/** The plans link opens the upgrade screen from the start: the store's monthly plan shows with its features, and buying it stays unpaid. */
@RunWith(RobolectricTestRunner::class)
class SuperGrokUpgradeTest {
    private val server = standInServer()

    @After
    fun stop() {
        server.close()
        BillingClient.catalog = emptyList()
    }

    private fun start(link: String) =
        Robolectric.buildActivity(GrokActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()

    /** Signs in through the OAuth link (its exchange against the stand-in), then starts from the plans link. */
    private fun signedInOnThePlansLink(): GrokActivity {
        val app = RuntimeEnvironment.getApplication() as ai.x.grok.GrokApplication
        val credentials = app.appContainer().credentialsRepositoryProvider.get() as CredentialsRepository
        start("grok://oauth?code=c1&state=s1")
        until("session") { (credentials.current as? UserCredential)?.sessionStatus == SessionState.Active }
        return start("https://app.example/plans")
    }

    /** Signed in on the plans link: the root, its upgrade screen, and the app drawn in a scene. */
    private fun upgradeScreenDrawn(): Triple<DefaultChildStack, SuperGrokWithUpgradeComponent, ImageComposeScene> {
        val activity = signedInOnThePlansLink()
        val root = ((activity.slot.value.child!!.instance as ChildInstance).root as GrokComponentWrapper).grokComponent
        return Triple(root, root.stateValue.value.active.instance as SuperGrokWithUpgradeComponent, activity.scene())
    }

    /** The store's catalog: one monthly plan at $30. */
    private fun storeSellsOneMonthlyPlan() {
        val phase = ProductDetails.PricingPhase(30_000_000, "P1M", "\$30")
        BillingClient.catalog = listOf(ProductDetails("grok.pro", "Monthly", listOf(
            ProductDetails.SubscriptionOfferDetails("t1", emptyList(), null, ProductDetails.PricingPhases(listOf(phase))))))
    }

    @Test
    fun thePlansLinkShowsTheStoresPlanAndItsPurchaseStaysUnpaid() {
        val app = RuntimeEnvironment.getApplication()
        storeSellsOneMonthlyPlan()

        val activity = signedInOnThePlansLink()
        val launched = activity.slot.value.child!!.instance as ChildInstance
        val screen = (launched.root as GrokComponentWrapper).grokComponent.stateValue.value.active.instance as SuperGrokWithUpgradeComponent
        until("plans") { screen.stateFlow.value.supergrokOffer != null }
        val plan = screen.stateFlow.value.supergrokOffer!!
        assertEquals("\$30", plan.offer.price)
        assertEquals(plan.offer.key, screen.stateFlow.value.selectedPlanId)

        val scene = activity.scene()
        try {
            // The selected monthly card's features list under the header row (StateSetterFunction kind 1).
            scene.render()
            val texts = scene.texts()
            assertTrue(texts.containsAll(listOf(app.getString(R.string.super_grok_pro_header), app.getString(R.string.super_grok_4_feature_1))))
            assertFalse(app.getString(R.string.super_grok_pro_feature_1) in texts)

            // The plan's card (PlanCard) launches its purchase.
            scene.click("\$30 / month")
            until("toast") { scene.render(); ShadowToast.getTextOfLatestToast() != null }
            assertEquals(app.getString(R.string.error_general), ShadowToast.getTextOfLatestToast())
            assertEquals(emptyList<String>(), screen.stateFlow.value.purchaseTokenList)
            assertFalse(screen.stateFlow.value.isPurchasing)
        } finally {
            scene.close()
        }
    }

    /** The plan's feature list is laid out below the header bar, not drawn under it. */
    @Test
    fun theFeatureListStartsBelowTheHeader() {
        val app = RuntimeEnvironment.getApplication()
        storeSellsOneMonthlyPlan()
        val (_, screen, scene) = upgradeScreenDrawn()
        try {
            until("plans") { scene.render(); screen.stateFlow.value.supergrokOffer != null }
            scene.render()
            fun bounds(text: String) = scene.semanticsNodes().first { n ->
                n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }.boundsInRoot
            val subtitle = bounds(app.getString(R.string.super_grok_description))
            assertTrue(bounds(app.getString(R.string.super_grok_pro_header)).top >= subtitle.bottom)
        } finally {
            scene.close()
        }
    }

    /** The store answers the purchase sheet (the test plays Play's part): a cancel is said, nothing bought is a failure; a purchase is kept, thanked for, and closes the screen. */
    @Test
    fun theStoresPurchaseAnswersReachTheUpgradeScreen() {
        val app = RuntimeEnvironment.getApplication()
        val (root, screen, scene) = upgradeScreenDrawn()
        try {
            // The screen's own load (the user read back, then the store's plans) ends first: the store has none, which it says.
            until("load") { scene.render(); ShadowToast.getTextOfLatestToast() == app.getString(R.string.error_general) }
            screen.billingClient.listener.onPurchasesUpdated(BillingResult(BillingClient.BillingResponseCode.USER_CANCELED), null)
            until("cancelled") { scene.render(); ShadowToast.getTextOfLatestToast() == app.getString(R.string.purchase_cancelled) }
            // An answer with nothing bought is a failed purchase.
            screen.billingClient.listener.onPurchasesUpdated(BillingResult(BillingClient.BillingResponseCode.OK), emptyList())
            until("failed") { scene.render(); ShadowToast.getTextOfLatestToast() == app.getString(R.string.purchase_failed) }

            val bought = Purchase("""{"purchaseToken":"p1"}""")
            screen.billingClient.listener.onPurchasesUpdated(BillingResult(BillingClient.BillingResponseCode.OK), listOf(bought))
            until("thanks") { scene.render(); ShadowToast.getTextOfLatestToast() == app.getString(R.string.purchase_successful) }
            assertEquals(listOf(bought.originalJson), screen.stateFlow.value.purchaseTokenList)
            until("closed") { root.stateValue.value.active.instance !== screen }
        } finally {
            scene.close()
        }
    }

    /** The screen's Close leaves it: the root goes back to the page under it. */
    @Test
    fun closeLeavesTheUpgradeScreen() {
        val (root, screen, scene) = upgradeScreenDrawn()
        try {
            scene.click(RuntimeEnvironment.getApplication().getString(R.string.close))
            until("closed") { scene.render(); root.stateValue.value.active.instance !== screen }
        } finally {
            scene.close()
        }
    }
}
