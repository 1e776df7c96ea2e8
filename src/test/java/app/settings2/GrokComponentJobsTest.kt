/*
 * Drives GrokComponent's background jobs under Robolectric, using real credentials and haptic
 * preference stores held by the test. Each test builds a fresh component through component(),
 * whose analytics is a reflection proxy that records logEvent payloads and answers other calls by
 * flag membership. The test then edits a store, sets credentials or taps a row on the root
 * settings screen. It polls the component's state under a timeout until the expected value shows.
 * Scenes are closed in finally blocks.
 */
package app.settings2

import app.ui.sceneOf
import app.ui.click
import ai.x.grok.R
import android.content.Context
import app.analytics2.Analytics
import app.analytics2.BillingOptions
import app.analytics2.RateLimitFlag
import app.auth.AnonAuthServiceImpl
import app.auth.CoroutineContextHolder
import app.camera.provider.HapticPreferences
import app.grok.ClientHolder
import app.prefs.PreferencesProvider
import app.profile.data.BillingClientWrapper
import app.profile.data.EmptyFeedItem
import app.profile.data.ProfileClientProvider
import app.profile.data.ProfileStore
import app.grok.SessionState
import app.grok.UserCredential
import app.settings.ui.SettingsCallbacks
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import common.RootSettingsScreen
import rootsettings.SettingsRootScreen
import org.junit.Assert.assertTrue
import app.theme.ThemeMode
import androidx.datastore.preferences.core.edit
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import credentials.CredentialsRepository
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GrokComponentJobsTest {
    private val context = RuntimeEnvironment.getApplication() as Context
    /**
     * This one IO scope is handed to both the haptics preferences and the credentials repository.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    private val haptics = HapticPreferences(Dispatchers.IO, PreferencesProvider(context), scope)

    private val credentials = CredentialsRepository(context, scope)

    /**
     * Incremented by the reset callback passed in SettingsCallbacks; the reset test expects
     * exactly one call.
     */
    private var resets = 0
    /**
     * The second argument of each logEvent call through the proxy, in call order.
     */
    private val logged = mutableListOf<Any?>()

    /** The settings component; [flags] are the feature flags that read as on. */
    private fun component(lifecycle: LifecycleRegistry = LifecycleRegistry(), flags: Set<RateLimitFlag> = emptySet()): GrokComponent {
        // One proxy serves as both Analytics and BillingOptions. logEvent records its second
        // argument and returns Unit. Any other method returns whether its first argument is in
        // flags, so a call without arguments gives false, and a flag reads as on only when it is
        // listed.
        val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Analytics::class.java, BillingOptions::class.java)) { _, m, a ->
            if (m.name == "logEvent") { logged += a[1]; Unit } else a?.firstOrNull() in flags
        }
        val clients = ClientHolder(OkHttpClient())
        // lateinit breaks the cycle: the service reaches the holder through a lambda, and the
        // holder needs the service, so that lambda must not run before the assignment below.
        lateinit var auth: CoroutineContextHolder
        val service = AnonAuthServiceImpl(clients, analytics as Analytics, { auth }, credentials)
        auth = CoroutineContextHolder(context, credentials, analytics, service)
        val profile = BillingClientWrapper(ProfileStore(MutableStateFlow(EmptyFeedItem)), ProfileClientProvider(clients), analytics, auth)
        // Of the eight callbacks, only the second does anything: it counts resets.
        return GrokComponent(DefaultComponentContext(lifecycle), SettingsCallbacks({}, { resets++ }, {}, {}, {}, {}, {}, {}),
            analytics as BillingOptions, service, profile, credentials, analytics, haptics, Dispatchers.Default)
    }

    /** loadSubscriptionJob (theme names through ThemeVariantUpdater): a stored theme shows; an unknown name shows none. */
    @Test
    fun storedThemeNameShowsInTheState(): Unit = runBlocking {
        val component = component()
        // The key is written straight to the datastore, not through the component, so the state
        // can only change by the component watching the store.
        haptics.dataStore.edit { it[HapticPreferences.themeVariantKey] = "LIGHTS_OUT" }
        withTimeout(5_000) { while (component.state.value.themeVariant != ThemeMode.LIGHTS_OUT) delay(10) }
        // A name with no matching ThemeMode must clear the shown theme to null rather than keep
        // LIGHTS_OUT.
        haptics.dataStore.edit { it[HapticPreferences.themeVariantKey] = "SEPIA" }
        withTimeout(5_000) { while (component.state.value.themeVariant != null) delay(10) }
    }

    /** The flag loader: the report entry is offered only without customer support; edit profile and the upsell follow their flags. */
    @Test
    fun reportIsOfferedOnlyWithoutCustomerSupport(): Unit = runBlocking {
        // Support, report and edit-profile flags are on. Support and edit profile show, report is
        // withheld although its flag is on, and the upsell stays off without its flag.
        val withSupport = component(flags = setOf(RateLimitFlag.CUSTOMER_SUPPORT_ENABLED, RateLimitFlag.ANDROID_REPORT_AN_ISSUE_ENABLED, RateLimitFlag.ANDROID_EDIT_PROFILE_ENABLED)).state
        withTimeout(5_000) { while (!withSupport.value.supportEnabled) delay(10) }
        assertFalse(withSupport.value.reportEnabled)
        assertTrue(withSupport.value.isEditProfileEnabled)
        assertFalse(withSupport.value.isSubscriptionUpsellEnabled)

        // Report and upsell flags are on without support, so report and the upsell show while
        // support and edit profile stay off.
        val withoutSupport = component(flags = setOf(RateLimitFlag.ANDROID_REPORT_AN_ISSUE_ENABLED, RateLimitFlag.ANDROID_SUPERGROK_SETTINGS_ENABLED)).state
        withTimeout(5_000) { while (!withoutSupport.value.reportEnabled) delay(10) }
        assertFalse(withoutSupport.value.supportEnabled)
        assertFalse(withoutSupport.value.isEditProfileEnabled)
        assertTrue(withoutSupport.value.isSubscriptionUpsellEnabled)
    }

    /** Taps the root settings screen's row labelled [label] (its switch rows run the settings jobs). */
    private fun tapRow(component: GrokComponent, label: Int) {
        // A fresh 360 by 640 scene per tap. The click runs the node's OnClick semantics action,
        // not a pointer event, so the row's position on screen does not matter.
        val scene = sceneOf(context, 360, 640) {
            RootSettingsScreen(SettingsRootScreen(component), Modifier)
        }
        // Depth-first walk of the merged semantics tree, parent before children.
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        try {
            scene.render()
            // single() expects exactly one semantics owner; the first clickable node whose text
            // equals the label string has its action run.
            all(scene.semanticsOwners.single().rootSemanticsNode)
                .first { n -> SemanticsActions.OnClick in n.config && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == context.getString(label) } }
                .config[SemanticsActions.OnClick].action!!()
        } finally {
            scene.close()
        }
    }

    /** applyThemeJob: the lights-out switch stores the theme by name and shows it. */
    @Test
    fun chosenThemeIsStoredByNameAndShown(): Unit = runBlocking {
        val component = component()
        tapRow(component, R.string.grok_settings_lights_out)
        withTimeout(5_000) { while (component.state.value.themeVariant != ThemeMode.LIGHTS_OUT) delay(10) }
        // Read straight from the datastore: the theme is stored as the enum constant's name.
        assertEquals("LIGHTS_OUT", haptics.dataStore.data.first()[HapticPreferences.themeVariantKey])
    }

    /** updatePremiumStateJob: the button haptics switch is stored under the key chat reads, and shown. */
    @Test
    fun buttonHapticsSwitchIsStoredAndShown(): Unit = runBlocking {
        val component = component()
        tapRow(component, R.string.grok_settings_button_haptics)
        // Waits until the shown flag turns false, then checks the preference read elsewhere
        // agrees.
        withTimeout(5_000) { while (component.state.value.isButtonHapticEnabled) delay(10) }
        assertFalse(haptics.isButtonHapticEnabled())
    }

    /** From init: StateCollector shows an active session's subscription entry; syncSettingsJob (ScreenStateUpdater) shows the loaded profile. */
    @Test
    fun signedInSessionShowsSubscriptionAndProfile(): Unit = runBlocking {
        val component = component()
        // The wait ends only once a subscription status exists and the profile equals
        // EmptyFeedItem, the value the profile store was seeded with.
        credentials.set(UserCredential("u1", "s1", "tok", SessionState.Active, null))
        withTimeout(5_000) { while (component.state.value.subscriptionStatus == null || component.state.value.userProfileData != EmptyFeedItem) delay(10) }
        assertFalse(component.state.value.subscriptionStatus!!.hasSuperGrokOrPremiumPlus)
    }

    /** The root screen's Feedback row opens the dialog (DialogComposables' hint and submit label); the typed text, submitted, is logged (FeedbackSender). */
    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun feedbackDialogShowsAndTheTextIsLogged(): Unit = runBlocking {
        val component = component()
        val scene = sceneOf(context, 360, 640) {
            RootSettingsScreen(SettingsRootScreen(component), Modifier)
        }
        // Unlike tapRow, nodes are gathered from every semantics owner's unmerged tree, so the
        // opened dialog's nodes, and each node's own text and actions, are found.
        fun nodes() = scene.semanticsOwners.flatMap { owner ->
            val out = mutableListOf<SemanticsNode>()
            fun collect(n: SemanticsNode) { out += n; n.children.forEach(::collect) }
            collect(owner.unmergedRootSemanticsNode)
            out
        }
        fun texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        try {
            scene.render()
            val row = nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Feedback" } }
            // Here the row gets a real press and release at its centre rather than an OnClick
            // action.
            val at = row.boundsInRoot.center
            scene.sendPointerEvent(PointerEventType.Press, at)
            scene.sendPointerEvent(PointerEventType.Release, at)
            scene.render()
            assertTrue(texts().containsAll(listOf("Your feedback", "Submit")))
            // The first node offering SetText is taken as the feedback field and is given "more".
            nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(androidx.compose.ui.text.AnnotatedString("more"))
            scene.render()
            scene.click("Submit")
            // The log arrives asynchronously, so the test waits until the proxy has recorded
            // something.
            withTimeout(5_000) { while (logged.isEmpty()) delay(10) }
        } finally {
            scene.close()
        }
        // Exactly one logEvent call, whose payload maps text_feedback to the typed text; checked
        // after the scene is closed.
        assertEquals(listOf(mapOf("text_feedback" to "more")), logged)
    }

    /** resetAndNotifyJob: the session is cleared, then the reset handler runs. */
    @Test
    fun resetClearsTheSessionThenNotifies(): Unit = runBlocking {
        val component = component()
        credentials.set(UserCredential("u1", "s1", "tok", SessionState.Active, null))
        // Called directly, not through the screen. The asserts right after it need no polling, so
        // the clearing and the callback are finished by the time it returns.
        resetAndNotifyJob(component)
        assertEquals(null, credentials.current)
        assertEquals(1, resets)
    }
}
