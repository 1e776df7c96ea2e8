/*
 * Checks that ClassFilter given Chat moves that entry to the end of the list, the front of the
 * stack, keeping the others in order.
 */
package conversation

import org.junit.Assert.assertEquals
import org.junit.Test

class ClassFilterTest {
    @Test
    fun bringsChatToTheFrontOfTheStack() {
        val stack = listOf(ConversationConfig.Chat, ConversationConfig.Home)
        assertEquals(listOf(ConversationConfig.Home, ConversationConfig.Chat), ClassFilter(ConversationConfig.Chat, 0)(stack))
    }
}
