package app.chat.media

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemInfo
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class VisibleItemOffsetsCollectorJvmTest {

    /** The visible items of a one-column grid of (contentType, height) rows scrolled [scroll] px. */
    private fun visible(rows: List<Pair<String, Int>>, scroll: Int): List<LazyGridItemInfo> {
        val state = LazyGridState(0, scroll)
        val scene = ImageComposeScene(100, 80, Density(1f)) {
            LazyVerticalGrid(GridCells.Fixed(1), state = state) {
                rows.forEachIndexed { i, (type, h) -> item(key = i, contentType = type) { Box(Modifier.height(h.dp)) } }
            }
        }
        try {
            scene.render()
            return state.layoutInfo.visibleItemsInfo
        } finally {
            scene.close()
        }
    }

    @Test
    fun stickyHeaderOffsets() = runBlocking {
        val state = mutableStateOf<Any?>(null)
        val collector = VisibleItemOffsetsCollector(state, 0)
        // A lone header scrolled 40 above the top is pushed back down by 40.
        collector.emit(3 to visible(listOf("prompt" to 50, "image" to 100, "image" to 100), 40))
        assertEquals(mapOf(0 to IntOffset(0, 40)), state.value)
        // Two headers: the first would pin at the top, but the image above the next header ends
        // at 40, so it is pushed up to min(0, 40 - 50) = -10, a shift of 30 from -40.
        collector.emit(3 to visible(listOf("prompt" to 50, "image" to 30, "prompt" to 50), 40))
        assertEquals(mapOf(0 to IntOffset(0, 30), 2 to IntOffset(0, 0)), state.value)
        // No visible header, no offsets.
        collector.emit(1 to visible(listOf("image" to 50), 0))
        assertEquals(emptyMap<Any, IntOffset>(), state.value)
    }

    @Test
    fun loadsMoreNearTheEnd() = runBlocking {
        var loads = 0
        val collector = VisibleItemOffsetsCollector(mutableStateOf<Any?>({ loads++ }), 1)
        collector.emit(20 to 12)
        assertEquals(0, loads)
        collector.emit(20 to 13)
        assertEquals(1, loads)
    }
}
