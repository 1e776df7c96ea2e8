/*
 * Exercises three coroutine helpers in AppUtils. buildIterator turns a sequence-builder block into
 * an iterator. mapState derives a state that starts already mapped and then follows its source.
 * collectIn launches collection of a flow into a callback on a given scope. The two flow tests
 * wait at most five seconds and cancel their scope at the end.
 */
package app.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test

class AppUtilsTest {
    @Test
    fun buildIteratorYieldsWhatTheBlockYields() {
        val block: suspend SequenceScope<Any?>.() -> Unit = {
            yield("a")
            yieldAll(listOf("b", "c"))
        }
        // buildIterator takes an untyped two-argument function, so the typed builder block is cast
        // to that shape.
        @Suppress("UNCHECKED_CAST")
        val iterator = AppUtils.buildIterator(block as (Any?, Any?) -> Any?)
        assertEquals(listOf("a", "b", "c"), iterator.asSequence().toList())
    }

    @Test
    fun mapStateStartsMappedAndFollowsTheState() = runBlocking {
        // On this thread the sharing coroutine has not run yet, so the first value is the initial one.
        val scope = CoroutineScope(coroutineContext + Job())
        val state = MutableStateFlow<Any?>(2)
        val mapped = AppUtils.mapState(state, scope) { (it as Int) * 10 }
        assertEquals(20, mapped.value)
        state.value = 3
        // first suspends until the mapped flow reaches 30, which is 3 * 10, and this gives the
        // sharing coroutine its turn to run on this thread.
        assertEquals(30, withTimeout(5_000) { mapped.first { it == 30 } })
        // Cancelling the scope stops what mapState launched in it. Its Job has no parent, so the
        // test's own coroutine carries on.
        scope.cancel()
    }

    @Test
    fun collectInSendsEachValueToTheCollector() = runBlocking {
        val scope = CoroutineScope(Dispatchers.Default)
        val seen = MutableStateFlow<List<Int>>(emptyList())
        // Each collected value is appended to seen, which goes from [] to [1] to [1, 2].
        AppUtils.collectIn(kotlinx.coroutines.flow.flowOf(1, 2), scope) { seen.value = seen.value + it }
        assertEquals(listOf(1, 2), withTimeout(5_000) { seen.first { it.size == 2 } })
        scope.cancel()
    }
}
