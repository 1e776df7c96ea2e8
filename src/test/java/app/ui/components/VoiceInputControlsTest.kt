/*
 * Renders VoiceInputControls and checks, through semantics, the content descriptions of its
 * buttons and what a tap on the first one reports. The microphone callback appends each value it
 * gets to micChanges, so one press and release should leave exactly one entry.
 */
package app.ui.components

import app.ui.sceneOf
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.semantics.SemanticsProperties
import app.ui.describedNodes
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class VoiceInputControlsTest {
    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun theBarLabelsItsButtonsAndTheMicrophoneButtonAsksToMute() {
        val context = RuntimeEnvironment.getApplication()
        val micChanges = mutableListOf<Boolean>()
        val scene = sceneOf(context, 400, 120) {
            // The composable is called with the composer and two zero ints as explicit arguments;
            // only the first lambda records anything, the rest ignore their calls.
            VoiceInputControls(Modifier, false, true, false, true, false, true, { micChanges += it }, {}, {}, {}, {}, {},
                currentComposer, 0, 0)
        }
        try {
            scene.render()
            val nodes = scene.describedNodes()
            assertEquals(listOf("Mute microphone", "Unmute speaker", "More options", "End voice chat"),
                nodes.map { it.config[SemanticsProperties.ContentDescription].single() })
            // The first described node is the microphone button, so its center is where the press
            // and release are sent.
            val mic = nodes.first().boundsInRoot.center
            scene.sendPointerEvent(PointerEventType.Press, mic)
            scene.sendPointerEvent(PointerEventType.Release, mic)
            assertEquals(listOf(true), micChanges)
        } finally {
            scene.close()
        }
    }
}
