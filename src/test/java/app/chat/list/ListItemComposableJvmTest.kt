/*
 * Checks that ListItemComposable, given two history rows and a load-more callback, asks for the
 * next page only once even when the scene renders twice. Both rows fit the 320x400 scene, so both
 * are composed on the first render. The second render must not call the callback again, and loads
 * counts every call.
 */
package app.chat.list

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.unit.Density
import app.data.ConversationId
import app.grok.history.HistoryItem
import app.theme.SharedElementScope
import kotlinx.collections.immutable.persistentListOf
import org.junit.Assert.assertEquals
import org.junit.Test

class ListItemComposableJvmTest {
    @Test
    fun theLastMediaRowLoadsTheNextPageOnce() {
        val items = persistentListOf(
            HistoryListItem(HistoryItem(ConversationId("a"), "First"), false),
            HistoryListItem(HistoryItem(ConversationId("b"), "Second"), false),
        )
        var loads = 0
        // The trailing lambda counts each next-page request. items is passed both as the rows and
        // again after the true flag.
        val rows = ListItemComposable(items, object : SharedElementScope {}, {}, {}, true, items) { loads++ }
        val scene = ImageComposeScene(320, 400, Density(1f)) {
            LazyColumn { items(items.size, itemContent = rows as @Composable LazyItemScope.(Int) -> Unit) }
        }
        try {
            scene.render()
            scene.render()
        } finally {
            scene.close()
        }
        assertEquals(1, loads)
    }
}
