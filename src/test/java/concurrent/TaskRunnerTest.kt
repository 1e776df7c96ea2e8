/*
 * Covers three concurrency helpers driven by ReviewTask, which completes when finish is called.
 * runBoth settles on whichever of two tasks finishes first. allOf completes once its parts do.
 * SerialExecutor runs commands one at a time, in order of submission, on a shared pool.
 */
package concurrent

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import tasks.ReviewTask
import taskutil.TaskFactory
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class TaskRunnerTest {
    @Test
    fun theFirstTaskToCompleteDecidesTheResult() {
        val parallel = ReviewTask()
        val background = ReviewTask()
        val both = TaskRunner.runBoth(parallel, background)
        // background finishes first, so its result wins even though parallel finishes right after
        // it.
        background.finish("background", null)
        parallel.finish("parallel", null)
        assertTrue(both.isSuccessful)
        assertEquals("background", both.result)
    }

    @Test
    fun allOfCompletesOnceItsRunningPartsDo() {
        val part = ReviewTask()
        val all = TaskFactory.allOf(listOf(part))
        part.finish("done", null)
        assertTrue(all.complete)
    }

    @Test
    fun serialExecutorRunsSubmittedCommandsInOrder() {
        val pool = Executors.newFixedThreadPool(4)
        val executor = SerialExecutor(pool)
        val seen = java.util.Collections.synchronizedList(mutableListOf<Int>())
        // Earlier commands sleep longer, from 5 ms down to 1 ms, so on a four-thread pool they
        // would finish out of order if they were started together.
        val tasks = (1..5).map { n -> executor.submit { Thread.sleep((6 - n).toLong()); seen += n } }
        val done = CountDownLatch(1)
        // Waiting on the last task is enough, since in serial order every earlier command has run
        // before it.
        tasks.last().observe(Runnable::run) { done.countDown() }
        assertTrue(done.await(5, TimeUnit.SECONDS))
        pool.shutdown()
        assertEquals(listOf(1, 2, 3, 4, 5), seen)
    }
}
