package app.analytics

import java.util.concurrent.atomic.AtomicReference
import org.junit.Assert.assertEquals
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
        synchronized(result) {
            MeasurementContext.getInstance(context, null, null).serviceHelper.post(AsyncFetchTask(owner, result, 1))
            (result as Object).wait(5000)
        }
        assertEquals(0L, result.get())
    }
}
