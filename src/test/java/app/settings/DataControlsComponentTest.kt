package app.settings

import app.ui.sceneOf
import ai.x.grok.grpcAt
import ai.x.grok.requests
import ai.x.grok.answering
import app.analytics2.GrokConfig
import app.analytics2.Analytics
import app.conversation.ConversationRepository
import app.core2.TaggedPair
import app.auth.AnonAuthServiceImpl
import app.auth.CoroutineContextHolder
import app.grok.ClientHolder
import app.ui.semanticsNodes
import ai.x.grok.R
import ai.x.grok.until
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import datacontrolsui.DataControlsScreen
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.create
import credentials.CredentialsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pellevo.GrpcSettingsClient
import settings.stack.SettingsClientHolder
import settings.stack.SettingsRepository
import stubserver.StandInServer
import voice.repo.authInit

@RunWith(RobolectricTestRunner::class)
class DataControlsComponentTest {
    private val server = StandInServer.start()
    private val client = GrpcSettingsClient(
        grpcAt(server.url),
    )

    private val analytics = answering<Analytics>()

    @After
    fun stop() {
        System.clearProperty("grok.host")
        server.close()
    }

    /** The data-controls component over [repository] and [credentials], created (its lifecycle at CREATED). */
    private fun created(repository: SettingsRepository, credentials: CredentialsRepository): DataControlsComponent {
        val conversations = object : ConversationRepository {
            override suspend fun clearCache() {}
        }
        val lifecycle = LifecycleRegistry()
        val component = DataControlsComponent(
            DefaultComponentContext(lifecycle), TaggedPair({}, null), conversations, repository, credentials,
            analytics, GrokConfig(), Dispatchers.Default,
        )
        lifecycle.create()
        return component
    }

    @Test
    fun aToggleIsSavedAfterTheServerSettingsAreLoaded() = runBlocking {
        // The settings calls make the anonymous user on the stand-in server first.
        System.setProperty("grok.host", server.url)
        val app = RuntimeEnvironment.getApplication()
        val credentials = CredentialsRepository(app, CoroutineScope(Dispatchers.Unconfined))
        val repository = SettingsRepository(
            SettingsClientHolder(MutableStateFlow(client)),
            authInit(app, ClientHolder(OkHttpClient()), analytics),
            analytics,
            GrokConfig(),
            ClientHolder(OkHttpClient()),
        )
        val component = created(repository, credentials)

        // The server excludes nothing from training, so the loaded settings turn analytics on.
        withTimeout(10_000) { while (!component.state.value.userSettings.analyticsEnabled) delay(20) }
        component.toggleMemorySetting()

        withTimeout(10_000) { while (client.GetUserSettings().execute(Unit).enable_memory != true) delay(20) }
    }

    /** The component over the settings repository of the app's own calls against the stand-in server, with its credentials. */
    private fun againstTheServer(): Pair<DataControlsComponent, CredentialsRepository> {
        System.setProperty("grok.host", server.url)
        val app = RuntimeEnvironment.getApplication()
        val clients = ClientHolder(OkHttpClient())
        val credentials = CredentialsRepository(app, CoroutineScope(Dispatchers.Unconfined))
        lateinit var auth: CoroutineContextHolder
        auth = CoroutineContextHolder(app, credentials, analytics, AnonAuthServiceImpl(clients, analytics, { auth }, credentials))
        val repository = SettingsRepository(SettingsClientHolder(MutableStateFlow(client)), auth, analytics, GrokConfig(), clients)
        return created(repository, credentials) to credentials
    }

    private lateinit var scene: ImageComposeScene

    /** The data-controls screen over [againstTheServer]'s component, drawn once its anonymous user is made; returns its credentials. */
    private fun onTheScreen(): CredentialsRepository {
        val app = RuntimeEnvironment.getApplication()
        val (component, credentials) = againstTheServer()
        // Loading the settings makes the anonymous user.
        until("anonymous user") { credentials.current != null }
        scene = sceneOf(app) {
            DataControlsScreen(component, Modifier)
        }
        return credentials
    }

    private fun node(text: String) = scene.semanticsNodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    /** Presses and releases the pointer at the middle of the node showing [text]. */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun tap(text: String) {
        val at = node(text)!!.boundsInWindow.center
        scene.sendPointerEvent(PointerEventType.Press, at)
        scene.sendPointerEvent(PointerEventType.Release, at)
    }

    /** The screen's Delete account row asks first; confirming soft-deletes the user on the server and signs out. */
    @Test
    fun confirmingDeleteAccountOnTheScreenSoftDeletesTheUserAndSignsOut() {
        val app = RuntimeEnvironment.getApplication()
        val credentials = onTheScreen()
        val deleted = server.requests("/selbetra.AuthFrontend/SoftDeleteUser", com.squareup.wire.ProtoAdapter.EMPTY)
        try {
            scene.render()
            tap(app.getString(R.string.grok_delete_account))
            until("prompt") { scene.render(); node(app.getString(R.string.grok_delete_account_prompt_title)) != null }
            tap(app.getString(R.string.dialog_confirm))
            until("sign-out") { scene.render(); credentials.current == null }
            // The server was asked to delete the user.
            assertEquals(1, deleted.size)
        } finally {
            scene.close()
        }
    }

    /**
     * With the server gone after the settings loaded: a toggle whose save fails is turned back,
     * and each confirmed delete that fails sends FAILURE, leaving the account signed in.
     */
    @Test
    fun failedCallsRevertTheToggleAndReportFailure() = runBlocking {
        val (component, credentials) = againstTheServer()
        withTimeout(10_000) { while (!component.state.value.userSettings.analyticsEnabled) delay(20) }
        assertNotNull(credentials.current)
        server.close()

        component.toggleMemorySetting()
        assertTrue(component.state.value.userSettings.memoryEnabled)
        withTimeout(10_000) { while (component.state.value.userSettings.memoryEnabled) delay(20) }

        component.onDeleteAccountToggle(true)
        assertEquals(SettingsUiEvent.FAILURE, withTimeout(10_000) { component.events.first() })
        assertNotNull(credentials.current)
        component.onDeleteAllConvosToggle(true)
        assertEquals(SettingsUiEvent.FAILURE, withTimeout(10_000) { component.events.first() })
        assertFalse(component.state.value.userSettings.memoryEnabled)
    }
}
