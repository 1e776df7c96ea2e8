/*
 * Checks ActionDispatcher's result and side effect for a set of ids, and that TextRowInvoker draws
 * its text, in a plain ImageComposeScene with no Android context.
 */
package app.ui

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Density
import org.junit.Assert.assertEquals
import org.junit.Test

class UiRootJvmTest {

    @Test
    fun actionDispatcherCases() {
        var runs = 0
        // Counts runs and returns Unit, so a result other than Unit comes from the dispatcher
        // itself.
        val action = { runs++; Unit }
        assertEquals(Unit, ActionDispatcher(0, action).invoke())
        // Id 13 returns true, not the action's Unit, and still runs the action.
        assertEquals(true, ActionDispatcher(13, action).invoke())
        // Id 5 alone takes a missing action.
        assertEquals(Unit, ActionDispatcher(5, null).invoke())
        // Ids 14 and 15 clamp the supplied value to [0, 1].
        for (id in listOf(14, 15)) {
            assertEquals(1f, ActionDispatcher(id) { 1.4f }.invoke())
            assertEquals(0f, ActionDispatcher(id) { -0.3f }.invoke())
        }
        // A Double 0.5 comes back as Float 0.5f, so the value is converted to Float as well as
        // clamped.
        assertEquals(0.5f, ActionDispatcher(14) { 0.5 }.invoke())
        // Ids handed to the support SDK's click handlers still run the action.
        ActionDispatcher(18, action).invoke()
        // Ids 0, 13 and 18 each ran the action once; id 5 had no action to run.
        assertEquals(3, runs)
    }

    @Test
    fun textRowsShowTheirText() {
        val scene = ImageComposeScene(200, 100, Density(1f)) {
            // Each row is invoked directly with the current composer; the rows differ only in text
            // and their last number.
            TextRowInvoker(Modifier, "Today", 0, 0, 2).invoke(currentComposer, 0)
            TextRowInvoker(Modifier, "Plans", 0, 0, 0).invoke(currentComposer, 0)
        }
        try {
            scene.render()
            // Reads only the root's direct children, so each row must be its own child node with a
            // Text entry.
            val texts = scene.semanticsOwners.single().unmergedRootSemanticsNode.children
                .mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } }
            assertEquals(listOf("Today", "Plans"), texts)
        } finally {
            scene.close()
        }
    }
}
