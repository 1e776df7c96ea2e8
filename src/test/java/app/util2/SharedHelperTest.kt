/*
 * Checks that SharedHelper holds at most one pending job. Handing it a new job through
 * invokeAndRelease cancels the one it held and makes the new one its owner. clearCallbacksSuspend
 * cancels the last job and leaves owner null.
 */
package app.util2

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class SharedHelperTest {
    // Kind 13 is the image feed's scheduled-disconnect slot: one pending job, swapped under a mutex.
    @Test
    fun aNewJobCancelsThePendingOneAndClearingCancelsTheLast() = runBlocking {
        val slot = SharedHelper(13)
        // A lazily started job that only awaits cancellation never ends on its own, so isCancelled
        // turning true can only come from the slot.
        fun pending(): Job = GlobalScope.launch(start = CoroutineStart.LAZY) { awaitCancellation() }
        val first = pending()
        slot.invokeAndRelease { first }
        val second = pending()
        slot.invokeAndRelease { second }
        assertTrue(first.isCancelled)
        assertSame(second, slot.owner)
        slot.clearCallbacksSuspend()
        assertTrue(second.isCancelled)
        assertNull(slot.owner)
    }
}
