package app.ui.components

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Density
import app.ui.texts
import app.grok.voice.Personality
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import voice.repo.PersonalityId

@RunWith(RobolectricTestRunner::class)
class PersonalityListRenderTest {
    @Test
    fun cardsShowTheKnownTitleOrTheDefaultNameAndMarkMatureOnes() {
        val context = RuntimeEnvironment.getApplication()
        val custom = Personality(PersonalityId("custom"), "Custom", false, true, true, false)
        val scene = ImageComposeScene(800, 200, Density(1f)) {
            CompositionLocalProvider(LocalContext provides context, LocalConfiguration provides context.resources.configuration) {
                PersonalityList(listOf(all[1], custom), false, Modifier) {}
            }
        }
        try {
            scene.render()
            assertEquals(listOf("\"Therapist\"", "Custom", "18+"), scene.texts())
        } finally {
            scene.close()
        }
    }
}
