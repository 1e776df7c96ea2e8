/*
 * Robolectric test of how ViewTargetRequestManager hands out requests for an ImageView. Each call
 * normally gives a new request and cancels the job stored on the manager. When restart is set, the
 * previous request comes back instead and the flag is cleared.
 */
package image.loading

import android.widget.ImageView
import kotlinx.coroutines.Job
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewTargetRequestManagerTest {
    @Test
    fun aRequestIsReusedOnlyRightAfterARestartOtherwiseThePreviousJobIsCancelled() {
        val manager = ViewTargetRequestManager(ImageView(RuntimeEnvironment.getApplication()))
        val first = manager.obtainRequest()
        val job = Job()
        // The job is set by hand so that its cancellation by the next obtainRequest can be
        // observed.
        manager.job = job

        val second = manager.obtainRequest()
        assertNotSame(first, second)
        assertTrue(job.isCancelled)

        manager.restart = true
        assertSame(second, manager.obtainRequest())
        assertFalse(manager.restart)
    }
}
