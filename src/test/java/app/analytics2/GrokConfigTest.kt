/*
 * Checks GrokConfig with no remote values: the media video modes reduce to one CustomMode(null),
 * and fetchInt returns whatever default the caller passes.
 */
package app.analytics2

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class GrokConfigTest {
    @Test
    fun withoutRemoteValuesOnlyTheCustomVideoModeAndTheDefaultThresholdRemain() = runBlocking {
        val config = GrokConfig()
        // The image input mode is gated and no remote modes are configured.
        assertEquals(VideoGenConfig(listOf(CustomMode(null))), config.getMediaVideoModes())
        // This is the same default of 12 that the satisfaction tests treat as the survey
        // threshold.
        assertEquals(12, config.fetchInt(GrokVoiceController.USER_SATISFACTION_POINTS_TO_SHOW_RATE, 12))
    }

    @Test
    fun anIntParameterWithoutARemoteValueIsTheCallersDefault() = runBlocking {
        assertEquals(3, GrokConfig().fetchInt(GrokVoiceController.IMAGE_GENERATION_COUNT, 3))
    }
}
