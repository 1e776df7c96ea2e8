/*
 * Renders AppUtils.ClickableLabel in an off-screen Compose scene, then presses and releases a
 * pointer on it and counts how many times its Supplier action runs. The scene is closed in
 * finally, so it is released even when the assertion fails.
 */
package app.util

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.unit.Density
import functions.Supplier
import org.junit.Assert.assertEquals
import org.junit.Test

class ClickableLabelJvmTest {
    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun aClickOnTheLabelRunsItsAction() {
        var clicks = 0
        val onClick = Supplier { clicks++ }
        // Colours, size, shape, icon, text, style and enabled are left at their defaults (0x1fc).
        val scene = ImageComposeScene(200, 100, Density(1f)) {
            AppUtils.ClickableLabel(Modifier, "Go", null, null, null, null, null, null, false, onClick, currentComposer, 0, 0x1fc)
        }
        try {
            scene.render()
            // A press and a release at the same point inside the 200 by 100 scene make one click.
            scene.sendPointerEvent(PointerEventType.Press, Offset(10f, 10f))
            scene.sendPointerEvent(PointerEventType.Release, Offset(10f, 10f))
            // The second render lets the scene handle the click before the count is read.
            scene.render()
            assertEquals(1, clicks)
        } finally {
            scene.close()
        }
    }
}
