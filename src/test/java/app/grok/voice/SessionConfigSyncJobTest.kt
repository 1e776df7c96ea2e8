/*
 * Checks that choosing a voice mid-session through SessionConfigSyncJob stores it, marks it
 * selected and moves the session to a new room. It also checks that buildSessionConfiguration
 * builds the session update from the selected voice, the user's name and the personality. The
 * first test talks to the local server from standInServer. The @After step closes that server and
 * clears the Hosts property, so no host setting carries into the next test.
 */
package app.grok.voice

import ai.x.grok.standInServer
import ai.x.grok.answering
import app.analytics2.BillingOptions
import app.analytics2.GrokVoiceRemoteConfig
import app.analytics2.PersonalityConfig
import app.analytics2.VoiceOption
import app.grok.Hosts
import app.grok.voice.service.GrokVoiceServiceManager
import io.livekit.android.room.Room
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import voice.repo.SessionConfig
import voice.repo.VoiceId

@RunWith(RobolectricTestRunner::class)
class SessionConfigSyncJobTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own server.
     */
    private val server = standInServer()
    /**
     * One personality whose prompt is "Be brief." and two voices, each carrying an instruction
     * prefix; the second test expects the prefix of "eve" at the head of the instructions.
     */
    private val remote = GrokVoiceRemoteConfig(
        personalities = listOf(PersonalityConfig("assistant", "Be brief.", "Assistant", true, false, false)),
        voices = listOf(VoiceOption("Ara", "Ara", "calm", "Speak calmly. "), VoiceOption("eve", "Eve", "bright", "Speak brightly. ")),
    )

    @After
    fun stop() {
        server.close()
        System.clearProperty(Hosts.PROPERTY)
    }

    /** A voice chosen while the session runs is stored and selected, and the session goes on in a new room: the one joined before is left. */
    @Test
    fun aChosenVoiceIsStoredSelectedAndRestartsTheSession() = runBlocking {
        val config = answering<BillingOptions>(remote)
        val controller = voiceController(GrokVoiceServiceManager(RuntimeEnvironment.getApplication()), config)
        // Rooms already connected are captured first, so the later counts only take in rooms this
        // test joined.
        val before = Room.connectedRooms.toSet()
        RunSessionAction(controller)()
        // Joined with the server's token: ready, the token's time kept.
        assertEquals(ConnectionStatus.Ready, controller.getConnectionStatus())
        assertTrue(controller.state.value.timingStats.gotToken > 0)
        // The rooms the first run joined.
        val first = Room.connectedRooms - before

        SessionConfigSyncJob(controller, Voice(VoiceId("eve"), "Eve", "bright", false, false)).run()

        assertEquals(VoiceId("eve"), controller.tokenService.getVoiceId())
        assertEquals(listOf("eve"), controller.state.value.config.voices.filter { it.selected }.map { it.id.value })
        assertTrue(controller.state.value.token!!.startsWith("stand-in-token-"))
        assertEquals(ConnectionState.Connected, controller.state.value.connectionState)
        // Traced: the first run joined one room; after the sync, one of this test's rooms is
        // connected and it shares none with the first, so the old room was left and a new one
        // joined.
        assertEquals(listOf(1, 1, 0), listOf(first.size, (Room.connectedRooms - before).size, (Room.connectedRooms - before).intersect(first).size))
    }

    @Test
    fun theSessionSpeaksWithTheSelectedVoiceThenTheUserNameThenThePersonality() {
        val config = SessionConfig(remote, listOf(PersonalityItem(voice.repo.PersonalityId("assistant"), "Assistant", true, true, false, false)),
            listOf(Voice(VoiceId("eve"), "Eve", "bright", true, false)))

        // The non-null assertion relies on a selected voice being present; the last assertion
        // shows the result is null when the settings list no voices.
        val update = buildSessionConfiguration(config, "Ann")!!

        assertEquals("eve", update.voice)
        assertEquals(true, update.enable_search)
        // The parts are joined with no separator: voice prefix, then the name sentence, then the
        // personality prompt, which is why no space comes before "Be brief.".
        assertEquals("Speak brightly. You are speaking with Ann. Do not repeat the name unless necessary.Be brief.", update.instructions)
        assertEquals(null, buildSessionConfiguration(config.copy(settings = remote.copy(voices = emptyList())), "Ann"))
    }
}
