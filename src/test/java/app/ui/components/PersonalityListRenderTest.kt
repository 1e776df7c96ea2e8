/*
 * Renders PersonalityList in a Robolectric-backed scene and checks the texts its cards show, read
 * in order from the scene. Each test builds the scene, renders it once, compares the texts and
 * closes the scene in a finally block, so a failed assertion still releases it.
 */
package app.ui.components

import app.ui.sceneOf
import androidx.compose.ui.Modifier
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
        // Only this personality is expected to add the "18+" mark, and it shows its own name;
        // all[1], per the assertion below, shows as a quoted title.
        val custom = Personality(PersonalityId("custom"), "Custom", false, true, true, false)
        // The list's LaunchedEffect scrolls (a global state write); on the main thread's dispatcher the scene
        // takes its snapshot notifications on this thread only, not on whichever thread writes state.
        val scene = sceneOf(context, 800, 200) {
            PersonalityList(listOf(all[1], custom), false, Modifier) {}
        }
        try {
            scene.render()
            assertEquals(listOf("\"Therapist\"", "Custom", "18+"), scene.texts())
        } finally {
            scene.close()
        }
    }

    @Test
    fun aListWithNoSelectedPersonalityStillShowsItsCards() {
        val context = RuntimeEnvironment.getApplication()
        val scene = sceneOf(context, 800, 200) {
            PersonalityList(listOf(all[0], all[1]), false, Modifier) {}
        }
        try {
            scene.render()
            assertEquals(listOf("Assistant", "\"Therapist\""), scene.texts())
        } finally {
            scene.close()
        }
    }
}
