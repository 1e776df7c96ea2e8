package common

import androidx.compose.ui.Modifier
import app.ui.sceneOf
import app.ui.settle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import mediacomponent.MediaLibraryComponentImpl
import media.ImageAsset
import medialibrary.MediaLibraryLoaded
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import screenkit.ScreenScope
import java.util.concurrent.TimeUnit

/** The media library screen's grid asks its component for more as its end comes into view. */
@RunWith(RobolectricTestRunner::class)
class MediaLibraryGridTest {
    @Test
    fun pagesThatLeaveTheGridsEndInViewAreFollowedByTheNextUntilOneIsEmpty() {
        val asked = mutableListOf<Int>()
        val component = MediaLibraryComponentImpl(
            CoroutineScope(Dispatchers.Main.immediate),
            { page -> asked += page; if (page < 3) List(2) { ImageAsset(url = "https://assets.example/$page-$it.jpg") } else emptyList() },
            { false },
            {},
        )
        val scene = sceneOf(RuntimeEnvironment.getApplication()) {
            GrokHelpers.MediaLibraryScreen(ScreenScope(null), component, Modifier)
        }
        // Each page of two leaves the end in view; the grid asks again once it has stood still 500 ms.
        repeat(8) { scene.settle(); ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS) }

        assertEquals(listOf(0, 1, 2, 3), asked)
        assertEquals(6, (component.state.value.content as MediaLibraryLoaded).items.size)
        scene.close()
    }
}
