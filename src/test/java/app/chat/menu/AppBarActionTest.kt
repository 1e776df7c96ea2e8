/*
 * Renders VoiceInputControls in a scene backed by the Robolectric application, finds the one node
 * described "Switch camera", and taps its center. The test passes only if that tap runs the switch
 * callback exactly once. The scene is closed in finally, even when the lookup or the assertion
 * fails.
 */
package app.chat.menu

import app.ui.sceneOf
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.semantics.SemanticsProperties
import app.ui.describedNodes
import app.ui.components.VoiceInputControls
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The voice bar's camera column shows its extra (switch camera) content through AppBarAction kind 2. */
@RunWith(RobolectricTestRunner::class)
class AppBarActionTest {
    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun theCameraColumnShowsTheSwitchButtonAndItRuns() {
        val context = RuntimeEnvironment.getApplication()
        var switched = 0
        val scene = sceneOf(context, 400, 240) {
            // Of the six lambdas, only the fourth counts its calls. The button's tap must reach
            // that one.
            VoiceInputControls(Modifier, false, false, true, true, true, true, {}, {}, {}, { switched++ }, {}, {},
                currentComposer, 0, 0)
        }
        try {
            scene.render()
            // Rendering again at 1,000,000,000 ns moves the frame clock one second forward, so
            // content that changes over time has settled before the nodes are read.
            scene.render(1_000_000_000L)
            val nodes = scene.describedNodes()
            // single fails when no node or more than one node has this description, so the button
            // must appear exactly once.
            val switch = nodes.single { it.config[SemanticsProperties.ContentDescription].single() == "Switch camera" }
            val at = switch.boundsInRoot.center
            scene.sendPointerEvent(PointerEventType.Press, at)
            scene.sendPointerEvent(PointerEventType.Release, at)
            assertEquals(1, switched)
        } finally {
            scene.close()
        }
    }
}
