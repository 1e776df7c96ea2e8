package app.settings2

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Density
import app.ui.texts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.Dispatchers

@RunWith(RobolectricTestRunner::class)
class SettingsRowContentRenderTest {
    @Test
    fun rowsDrawTheirLabelAndTheSignInRowItsValue() {
        val context = RuntimeEnvironment.getApplication()
        val scene = ImageComposeScene(600, 200, Density(1f), coroutineContext = Dispatchers.Main.immediate) {
            CompositionLocalProvider(LocalContext provides context, LocalConfiguration provides context.resources.configuration) {
                Row { with(SettingsRowContent.SHARED_LINKS_ROW) { Content() } }
                Row { with(SettingsRowContent.SIGN_IN_ROW) { Content() } }
            }
        }
        try {
            scene.render()
            assertEquals(listOf("Shared links", "Sign in", "Not signed in"), scene.texts())
        } finally {
            scene.close()
        }
    }
}
