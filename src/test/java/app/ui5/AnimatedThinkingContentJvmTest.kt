/*
 * Draws AnimatedThinkingContent inside AnimatedContent in an off-screen scene and collects
 * progress-bar semantics from the whole tree, to show that the thinking state displays a single
 * indeterminate spinner.
 */
package app.ui5

import androidx.compose.animation.AnimatedContent
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Density
import org.junit.Assert.assertEquals
import org.junit.Test

class AnimatedThinkingContentJvmTest {
    @Test
    fun thinkingShowsASpinner() {
        val scene = ImageComposeScene(100, 100, Density(1f)) {
            // AnimatedContent supplies its own scope as this and the target state true as it.
            AnimatedContent(true) { AnimatedThinkingContent(this, it) }
        }
        try {
            scene.render()
            val bars = mutableListOf<ProgressBarRangeInfo>()
            fun walk(n: SemanticsNode) {
                n.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo)?.let { bars += it }
                n.children.forEach(::walk)
            }
            walk(scene.semanticsOwners.single().unmergedRootSemanticsNode)
            // Exactly one bar is expected, and Indeterminate means it reports no progress value.
            assertEquals(listOf(ProgressBarRangeInfo.Indeterminate), bars)
        } finally {
            scene.close()
        }
    }
}
