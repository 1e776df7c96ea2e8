/*
 * Posts an AsyncFetchTask through the measurement context's service helper. The test then checks
 * that the task stores 0L in the shared AtomicReference and notifies on that reference's monitor.
 */
package app.analytics

import java.util.concurrent.atomic.AtomicReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AsyncFetchTaskTest {
    @Test
    fun theFetchReadsTheFlagOnTheWorkerAndWakesTheWaiter() {
        val context = RuntimeEnvironment.getApplication()
        val owner = HostedComponent(ServiceHost(ContentHelper(context)))
        val result = AtomicReference<Any?>()
        // The post is made while the test holds the reference's monitor, and notify needs that
        // monitor, so the task cannot wake the waiter before wait releases it.
        val waited = synchronized(result) {
            MeasurementContext.getInstance(context, null, null).serviceHelper.post(AsyncFetchTask(owner, result, 1))
            val start = System.nanoTime()
            (result as Object).wait(10_000)
            System.nanoTime() - start
        }
        assertEquals(0L, result.get())
        // Woken by the task, not by the end of the wait.
        assertTrue(waited < 5_000_000_000L)
    }
}
