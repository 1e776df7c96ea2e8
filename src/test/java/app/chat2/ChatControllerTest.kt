/*
 * Checks ChatController.updateLastMessage on persistent lists of chat items: the transform runs on
 * the final item alone, earlier items stay the very same instances, and an empty list comes back
 * unchanged without the transform being called.
 */
package app.chat2

import kotlinx.collections.immutable.persistentListOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** The controller replaces only the last chat item, and leaves an empty list untouched. */
class ChatControllerTest {
    @Test
    fun updatesOnlyTheLastItem() {
        val first = ChatUiItem(uiId = "a", userMessage = UserMessage(message = "hi"))
        val second = ChatUiItem(uiId = "b", userMessage = UserMessage(message = "there"))

        val updated = ChatController.updateLastMessage(persistentListOf(first, second)) {
            it.completeOf(false, "ok", "r1")
        }

        // assertSame rather than assertEquals, because the untouched item must be the exact object
        // passed in.
        assertSame(first, updated[0])
        assertEquals("ok", updated[1].agentMessage?.message)
        assertEquals("r1", updated[1].agentMessage?.responseId)
    }

    @Test
    fun leavesAnEmptyListWithoutTransforming() {
        val empty = persistentListOf<ChatUiItem>()

        // The transform throws if it is ever called, so reaching the next line proves it was
        // skipped.
        val updated = ChatController.updateLastMessage(empty) { error("not called") }

        assertSame(empty, updated)
    }
}
