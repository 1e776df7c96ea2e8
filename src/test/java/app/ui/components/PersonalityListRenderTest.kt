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
import kotlinx.coroutines.Dispatchers

@RunWith(RobolectricTestRunner::class)
class PersonalityListRenderTest {
    @Test
    fun cardsShowTheKnownTitleOrTheDefaultNameAndMarkMatureOnes() {
        val context = RuntimeEnvironment.getApplication()
        val custom = Personality(PersonalityId("custom"), "Custom", false, true, true, false)
        // The list's LaunchedEffect scrolls (a global state write); on the main thread's dispatcher the scene
        // takes its snapshot notifications on this thread only, not on whichever thread writes state.
        val scene = ImageComposeScene(800, 200, Density(1f), coroutineContext = Dispatchers.Main.immediate) {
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
