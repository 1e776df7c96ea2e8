package app.core

import androidx.activity.OnBackPressedCallback

/**
 * Holds a back stack of entries and the back-press handling that pops it: the handler is on only
 * while [backCallbackEnabled] allows it and more than one entry is on the stack (NavDispatcher
 * kind 0 keeps it in step).
 */
class NavigationController {
    val backStack = ArrayDeque<ComposeDestination>()

    /** Whether this controller may handle back presses at all. */
    var backCallbackEnabled: Boolean = true

    val backCallback: OnBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            popBackStack()
        }
    }

    fun entryCount(): Int = backStack.size

    /** Pops the top entry; false when only the start entry is left. */
    fun popBackStack(): Boolean {
        if (backStack.size <= 1) return false
        backStack.removeLast()
        NavDispatcher(this, 0).invoke()
        return true
    }
}

/** Builds a controller's navigation graphs; made once, lazily (NavDispatcher kind 1). */
class GraphInflater
