/*
 * Checks Navigator.navigate and popBackStack on a navigator whose state is assigned by hand rather
 * than attached.
 */
package app.core

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavigatorTest {
    private class TestNavigator : Navigator() {
        override fun createDestination() = Destination(this)
    }

    @Test
    fun navigatePushesEntriesAndPopBackStackPopsFromTheGivenEntry() {
        // _state is set directly; state reads it, and every entry is created through it.
        val navigator = TestNavigator().apply { _state = NavigatorState() }
        val (a, b, c) = List(3) { navigator.state.createEntry(navigator.createDestination(), null) }
        navigator.navigate(listOf(a, b, c), null)
        assertEquals(listOf(a, b, c), navigator.state.backStack.value)

        // Popping from b removes b and everything above it, leaving [a]; c is then off the stack,
        // so popping it throws IllegalStateException.
        navigator.popBackStack(b, true)
        assertEquals(listOf(a), navigator.state.backStack.value)
        assertThrows(IllegalStateException::class.java) { navigator.popBackStack(c, false) }
    }
}
