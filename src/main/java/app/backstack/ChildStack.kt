package app.backstack

import app.compose2.GeneratedList
import app.compose2.NavigatorHost

/**
 * Element i is backStack[i], and the last index resolves to active.
 */
data class ChildStack(
    val active: NavigatorHost,
    val backStack: List<NavigatorHost>,
) {
    // The back stack entries followed by the active child.
    val stack = GeneratedList(ChildStackCallback(0, this), backStack.size + 1)
}
