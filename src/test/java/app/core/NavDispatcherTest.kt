/*
 * Checks that NavDispatcher enables the controller's back callback only while the back stack holds
 * at least two entries and backCallbackEnabled is true, judged again on each invoke.
 */
package app.core

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavDispatcherTest {
    @Test
    fun backHandlingNeedsTwoEntriesAndTheFlag() {
        // A minimal navigator whose destinations are plain Destination objects, enough to build
        // back-stack entries.
        val navigator = object : Navigator() {
            override fun createDestination() = Destination(this)
        }
        val controller = NavigationController()
        controller.backStack.add(ComposeDestination(navigator.createDestination(), EntryState(null)))
        NavDispatcher(controller, 0).invoke()
        assertFalse(controller.backCallback.isEnabled())

        controller.backStack.add(ComposeDestination(navigator.createDestination(), EntryState(null)))
        NavDispatcher(controller, 0).invoke()
        assertTrue(controller.backCallback.isEnabled())

        // Two entries but the flag off: the callback is disabled again.
        controller.backCallbackEnabled = false
        NavDispatcher(controller, 0).invoke()
        assertFalse(controller.backCallback.isEnabled())
    }
}
