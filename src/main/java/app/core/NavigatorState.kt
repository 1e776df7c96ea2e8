package app.core

import android.os.Bundle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The back stack a navigator is attached to; navigators push and pop its entries. */
open class NavigatorState {
    private val _backStack = MutableStateFlow<List<ComposeDestination>>(emptyList())

    /** The entries, bottom first. */
    val backStack: StateFlow<List<ComposeDestination>> = _backStack.asStateFlow()

    /** A new entry for destination, not yet on the stack. */
    open fun createEntry(destination: Destination, arguments: Bundle?): ComposeDestination =
        ComposeDestination(destination, EntryState(arguments))

    /** Puts entry on top. */
    open fun push(entry: ComposeDestination) {
        _backStack.value = _backStack.value + entry
    }

    /** Removes every entry above popUpTo, and popUpTo too when inclusive. */
    open fun pop(popUpTo: ComposeDestination, inclusive: Boolean) {
        val stack = _backStack.value
        val index = stack.indexOf(popUpTo)
        check(index >= 0) { "$popUpTo is not on the back stack" }
        _backStack.value = stack.subList(0, if (inclusive) index else index + 1).toList()
    }
}
