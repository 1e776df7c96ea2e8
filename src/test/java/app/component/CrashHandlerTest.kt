/*
 * Checks under Robolectric that starting the application installs CrashHandler as the default
 * uncaught-exception handler and registers AppLogger, and that CrashHandler passes the very same
 * throwable on to the handler it wraps.
 */
package app.component

import ai.x.grok.GrokApplication
import logging.LogRegistry
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CrashHandlerTest {
    @Test
    fun theApplicationInstallsTheHandlerAndLogger_andACrashGoesToTheWrappedHandler() {
        val app = RuntimeEnvironment.getApplication() as GrokApplication
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() is CrashHandler)
        assertTrue(LogRegistry.loggers.values.contains(AppLogger))

        var seen: Throwable? = null
        val crash = IllegalStateException("crash")
        // The lambda is the wrapped handler; seen captures what reaches it.
        CrashHandler(app) { _, t -> seen = t }.uncaughtException(Thread.currentThread(), crash)
        assertSame(crash, seen)
    }
}
