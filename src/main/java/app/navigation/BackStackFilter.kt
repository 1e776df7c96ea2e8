package app.navigation

import app.core.ComposeDestination

/**
 * The navigation controller's back stack and its record of saved back stacks: for each destination
 * id, the id of the back stack saved for it (DestinationFilter keeps the destinations that have none).
 */
class BackStackFilter {
    val viewModelBackStackEntryMap: MutableMap<Int, String?> = mutableMapOf()

    /** The entries, bottom first. */
    val backQueue: ArrayDeque<ComposeDestination> = ArrayDeque()

    /** Pops popUpTo, which must be the top entry; with saveState the popped entry goes first in savedStates. */
    @Suppress("UNCHECKED_CAST")
    fun popEntry(popUpTo: ComposeDestination, saveState: Boolean, savedStates: ArrayDeque<*>) {
        val entry = backQueue.last()
        check(entry == popUpTo) {
            "Attempted to pop ${popUpTo.destination}, which is not the top of the back stack (${entry.destination})"
        }
        backQueue.removeLast()
        if (saveState) {
            (savedStates as ArrayDeque<Any?>).addFirst(entry)
        }
    }
}
