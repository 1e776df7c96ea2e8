/*
 * Checks that tapping a row built by ConversationItemContent passes that row's conversation to the
 * select callback. The row lambda is cast to LazyItemScope item content and hosted in a one-item
 * LazyColumn inside an off-screen ImageComposeScene. A press and then a release at the same point
 * make the tap, and the payloads collected by the callback are compared after the scene is closed.
 */
package app.chat.list

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.unit.Density
import app.data.ConversationId
import app.grok.history.HistoryItem
import conversation.HistoryConversationPayload
import kotlinx.collections.immutable.persistentListOf
import org.junit.Assert.assertEquals
import org.junit.Test

class ConversationItemContentJvmTest {
    @Test
    fun aTapSelectsTheRowsConversation() {
        val items = persistentListOf(HistoryListItem(HistoryItem(ConversationId("c1"), "Trip plans"), false))
        val selected = mutableListOf<HistoryConversationPayload>()
        // Only the third argument, the select callback, records anything. The two callbacks after
        // it do nothing, and the last one answers null.
        val rows = ConversationItemContent(items, null, { selected += it }, {}, {}, { null })
        val scene = ImageComposeScene(320, 200, Density(1f)) {
            LazyColumn { items(1, itemContent = rows as @Composable LazyItemScope.(Int) -> Unit) }
        }
        try {
            scene.render()
            // At Density(1f) dp equal px, so (40, 15) lies near the top of the 320x200 scene,
            // where the only row starts.
            scene.sendPointerEvent(PointerEventType.Press, Offset(40f, 15f))
            scene.sendPointerEvent(PointerEventType.Release, Offset(40f, 15f))
            scene.render()
        } finally {
            scene.close()
        }
        assertEquals(listOf(HistoryConversationPayload(ConversationId("c1"))), selected)
    }
}
