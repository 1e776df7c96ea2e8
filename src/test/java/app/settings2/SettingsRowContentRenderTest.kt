/*
 * Draws the shared-links row and the sign-in row in a 600 × 200 scene and checks the drawn texts
 * in order: the shared-links row gives only its label, and the sign-in row gives its label and
 * then its value.
 */
package app.settings2

import app.ui.sceneOf
import androidx.compose.foundation.layout.Row
import app.ui.texts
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
        val scene = sceneOf(context, 600, 200) {
            Row { with(SettingsRowContent.SHARED_LINKS_ROW) { Content() } }
            Row { with(SettingsRowContent.SIGN_IN_ROW) { Content() } }
        }
        // The scene is closed in finally, so a failed assertion still releases it.
        try {
            scene.render()
            assertEquals(listOf("Shared links", "Sign in", "Not signed in"), scene.texts())
        } finally {
            scene.close()
        }
    }
}
