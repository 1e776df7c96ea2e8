/*
 * Checks that VoiceState encodes to JSON and decodes back equal, with its voices, permissions and
 * timings. Only permission flags set to true are written. Checks that isCameraEnabled needs both
 * deviceHasCamera and the remote config's enabled switch.
 */
package app.grok.voice

import app.analytics2.GrokVoiceRemoteConfig
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import voice.repo.SessionConfig
import voice.repo.VoiceId

class VoiceStateTest {
    @Test
    fun stateSurvivesEncodingWithItsVoicesPermissionsAndTimings() {
        val state = VoiceState(
            config = SessionConfig(voices = listOf(Voice(VoiceId("eve"), "Eve", "calm", true, false))),
            permissions = Permissions(recordAudioEnabled = true),
            timingStats = TimingStats(startTime = 5L, connected = 9L),
        )

        val json = Json.encodeToString(VoiceState.serializer(), state)

        // Equality after decoding shows every field survives, including the nested voice and the
        // timing values.
        assertEquals(state, Json.decodeFromString(VoiceState.serializer(), json))
        // Only the true flag is written; the absent ones decode as false.
        assertTrue("\"permissions\":{\"recordAudioEnabled\":true}" in json)
    }

    @Test
    fun cameraNeedsBothTheDeviceAndTheRemoteSwitch() {
        // The remote switch is turned on here; the third case leaves the default config.
        val on = SessionConfig(settings = GrokVoiceRemoteConfig(enabled = true))

        assertTrue(VoiceState(config = on, deviceHasCamera = true).isCameraEnabled)
        assertFalse(VoiceState(config = on, deviceHasCamera = false).isCameraEnabled)
        // With the default SessionConfig the camera stays off even though the device has one.
        assertFalse(VoiceState(deviceHasCamera = true).isCameraEnabled)
    }
}
