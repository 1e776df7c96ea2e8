package navigation

import navstack.NavigationOptions
import navstack.RouteStack

/** Replaces the navigation stack. */
fun interface Navigator {
    fun navigate(stack: RouteStack, options: NavigationOptions)
}
