/*
 * Checks that a property delegated to PropertyAccessor reads the current value of the
 * MutableStateFlow it wraps.
 */
package conversation

import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test

class PropertyAccessorTest {
    @Test
    fun readsTheFlowsCurrentValue() {
        val title by PropertyAccessor(0, MutableStateFlow("New chat"))
        assertEquals("New chat", title)
    }
}
