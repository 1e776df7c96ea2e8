/*
 * Checks that an ActionInvoker built with 0 replaces a two-entry back stack with the single logout
 * settings route.
 */
package app.action

import com.arkivanov.decompose.router.stack.StackNavigation
import modes.Mode
import navigation.deeplink.SettingsRoute
import org.junit.Assert.assertEquals
import org.junit.Test

class ActionInvokerTest {
    @Test
    fun logoutReplacesTheStackWithSignIn() {
        val navigation = StackNavigation<Any>()
        var stack: List<Any> = listOf("main", "chat")
        // Applies each event's transformer to the local list, so the list holds the stack a router
        // would keep.
        navigation.subscribe { event -> stack = event.transformer(stack) }
        ActionInvoker(navigation, 0).invoke()
        assertEquals(listOf(SettingsRoute(Mode.Logout)), stack)
    }
}
