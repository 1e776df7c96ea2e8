package app.action

import com.arkivanov.decompose.router.stack.StackNavigator
import org.junit.Assert.assertEquals
import org.junit.Test

/** Closing a screen pushed on the root stack (DismissReference kind 0, as ChildFactory's close): it pops the top only, never the root. */
class DismissReferenceJvmTest {
    private class Stack(var entries: List<Any>) : StackNavigator<Any> {
        override fun navigate(transformer: (stack: List<Any>) -> List<Any>, onComplete: (newStack: List<Any>, oldStack: List<Any>) -> Unit) {
            val old = entries
            entries = transformer(old)
            onComplete(entries, old)
        }
    }

    @Test
    fun closingPopsTheTopButNeverTheRoot() {
        val stack = Stack(listOf("pager", "upgrade", "voice"))
        val close = DismissReference(0, stack)

        close()
        assertEquals(listOf("pager", "upgrade"), stack.entries)
        close()
        close()
        assertEquals(listOf("pager"), stack.entries)
    }
}
