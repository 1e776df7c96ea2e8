/*
 * Renders VoiceScreen in Robolectric scenes and checks the texts it shows. The texts cover the
 * missing permission names, the status line before and after the agent answers, the voice list in
 * the settings sheet and the latency breakdown. Each scene uses a camera that gives no frames. The
 * tests that run a session close the scene, then the server, then clear the Hosts property, in
 * finally blocks so a failed assertion still releases them.
 */
package app.grok.voice

import app.ui.sceneOf
import ai.x.grok.standInServer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Density
import app.ui.texts
import app.ui.click
import ai.x.grok.until
import voice.repo.VoiceId
import app.camera.CameraController
import app.camera.CameraState
import app.grok.voice.service.GrokVoiceServiceManager
import app.ui.debug.TokenRequestTimings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import app.grok.Hosts
import events.RawDataEvent

@RunWith(RobolectricTestRunner::class)
class VoiceScreenRenderTest {
    /**
     * The camera emits no frames and its state never changes, so the screen renders without a
     * device camera.
     */
    private fun stillCamera() = object : CameraController {
        override fun latestFrame() = emptyFlow<android.graphics.Bitmap?>()
        override val state = MutableStateFlow(CameraState())
        override fun update(first: Any?, second: Any?) {}
    }

    /**
     * Every scene is 360 by 640 and shows VoiceScreen with a back action that does nothing;
     * callers must close it.
     */
    private fun voiceScene(context: android.content.Context, controller: GrokVoiceController) =
        sceneOf(context, 360, 640) {
            VoiceScreen(controller, Modifier, onBackPressed = {})
        }

    @Test
    fun theScreenNamesTheMissingPermissions() {
        val context = RuntimeEnvironment.getApplication()
        val controller = voiceController(GrokVoiceServiceManager(context), camera = stillCamera())
        val scene = voiceScene(context, controller)
        try {
            scene.render()
            // Under a fresh Robolectric application both permissions start off, so one combined
            // message names both; once audio is granted, only the notification message is left.
            assertEquals(listOf("Microphone and notification permissions are off. Tap to open settings."), scene.texts())
            controller.onRecordAudioPermissionResult(true)
            scene.render()
            assertEquals(listOf("Notification permission is off. Tap to open settings."), scene.texts())
        } finally {
            scene.close()
        }
    }

    /** The status line follows the session's speak indication: once the agent has answered, it no longer says "go ahead". */
    @Test
    fun aJoinedSessionSaysGoAheadUntilTheAgentAnswers() = runBlocking {
        val server = standInServer()
        val context = RuntimeEnvironment.getApplication()
        val controller = voiceController(GrokVoiceServiceManager(context), camera = stillCamera())
        RunSessionAction(controller)()
        var frame = 0L
        val scene = voiceScene(context, controller)
        // Each settle renders five frames one second apart (frame times in nanoseconds: 1e9, 2e9,
        // ...) and idles the main looper between them, so posted work and animations move forward.
        val settle = { repeat(5) { scene.render(++frame * 1_000_000_000); ShadowLooper.idleMainLooper() } }
        try {
            settle()
            assertEquals(true, "Go ahead, I'm listening" in scene.texts())
            // A response.created event on the realtime_server_events topic stands for the agent
            // answering.
            VoiceEventCollector(controller, 2).emit(RawDataEvent("realtime_server_events", """{"type":"response.created"}""".toByteArray()))
            settle()
            // After the answer, the "go ahead" line is gone and "Ask me anything" is shown.
            assertEquals(listOf(false, true), listOf("Go ahead, I'm listening", "Ask me anything").map { it in scene.texts() })
        } finally {
            scene.close()
            server.close()
            System.clearProperty(Hosts.PROPERTY)
        }
    }

    /** More options opens the settings sheet with the remote config's voices (the Statsig stand-in's); a tapped voice is stored and marked. */
    @Test
    fun aVoiceTappedInTheSettingsIsStoredAndMarked() = runBlocking {
        val server = standInServer()
        val context = RuntimeEnvironment.getApplication()
        val controller = voiceController(GrokVoiceServiceManager(context), camera = stillCamera())
        RunSessionAction(controller)()
        val scene = voiceScene(context, controller)
        try {
            // Clicking by label opens the settings sheet; both voices of the remote config must be
            // listed.
            scene.click("More options")
            assertEquals(true, listOf("Ara", "Eve").all { it in scene.texts() })
            scene.click("Eve")
            // The tap's effect lands asynchronously, so the test polls with until instead of
            // asserting right away.
            until("eve chosen") { controller.state.value.config.voices.singleOrNull { it.selected }?.name == "Eve" }
            assertEquals(VoiceId("eve"), controller.tokenService.getVoiceId())
        } finally {
            scene.close()
            server.close()
            System.clearProperty(Hosts.PROPERTY)
        }
    }

    @Test
    fun theLatencyViewReportsEachStepSinceTheOneBefore() {
        val context = RuntimeEnvironment.getApplication()
        // Each step is timed from the one before: 1200-1000=200, 1500-1200=300, 1600-1500=100, and
        // the total is 1600-1000=600.
        val stats = TimingStats(startTime = 1000, gotToken = 1200, roomConnect = 1500, rpcAgentReady = 1600)
        // TokenRequestTimings is rendered alone, so the scene is built directly with an immediate
        // main dispatcher, and the context is supplied through LocalContext.
        val scene = ImageComposeScene(360, 640, Density(1f), coroutineContext = Dispatchers.Main.immediate) {
            CompositionLocalProvider(LocalContext provides context) { TokenRequestTimings(stats, "req-1") }
        }
        try {
            scene.render()
            assertEquals(
                listOf("Token request ID: \nreq-1\nGet token: 200ms\nLivekit room connected: 300ms\nRPC Ready: 100ms\nConnected in total: 600ms\n"),
                scene.texts()
            )
        } finally {
            scene.close()
        }
    }
}
