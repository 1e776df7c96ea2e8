package app.settings2

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Density
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsRowContentRenderTest {
    @Test
    fun rowsDrawTheirLabelAndTheSignInRowItsValue() {
        val context = RuntimeEnvironment.getApplication()
        val scene = ImageComposeScene(600, 200, Density(1f)) {
            CompositionLocalProvider(LocalContext provides context, LocalConfiguration provides context.resources.configuration) {
                Row { with(SettingsRowContent.SHARED_LINKS_ROW) { Content() } }
                Row { with(SettingsRowContent.SIGN_IN_ROW) { Content() } }
            }
        }
        try {
            scene.render()
            val out = mutableListOf<String>()
            fun collect(node: SemanticsNode) {
                node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
                node.children.forEach(::collect)
            }
            collect(scene.semanticsOwners.single().unmergedRootSemanticsNode)
            assertEquals(listOf("Shared links", "Sign in", "Not signed in"), out)
        } finally {
            scene.close()
        }
    }
}
