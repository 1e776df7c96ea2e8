/*
 * Checks that ForegroundTracker ends a session only after a pause that outlasts a delay on the
 * main looper. The listener records start and end in events, and the test drives the activity
 * callbacks by hand. Robolectric's idleFor advances the main looper's clock, so delayed work can
 * run.
 */
package app.lifecycle

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ForegroundTrackerTest {
    private val events = ArrayList<String>()
    private val tracker =
        ForegroundTracker(
            AppComponents(
                object : AppComponents.SessionListener {
                    override fun onSessionStart() {
                        events += "start"
                    }

                    override fun onSessionEnd() {
                        events += "end"
                    }
                },
            ),
            Settings(),
        )
    private val activity = Activity()

    @Test
    fun aQuickSwitchKeepsTheSessionAndALongPauseEndsIt() {
        // A pause followed by a resume before the looper is idled must not end the session.
        tracker.onActivityResumed(activity)
        tracker.onActivityPaused(activity)
        tracker.onActivityResumed(activity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("start"), events)
        tracker.onActivityPaused(activity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("start", "end"), events)
    }
}
