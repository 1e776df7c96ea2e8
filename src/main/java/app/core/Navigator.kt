/*
 * Holds the attachment to a NavigatorState and the default logic for resolving destinations,
 * pushing entries and popping the back stack. Reading state before _state is assigned throws.
 * navigate goes through resolveDestination and popBackStack goes through canPop, so subclasses
 * change both by overriding those two hooks.
 */
package app.core

/**
 * Base class for navigators. A navigator resolves destinations and moves back
 * stack entries in the [NavigatorState] it is attached to.
 */
public abstract class Navigator public constructor() {

    /** State the navigator is attached to, or null before it is attached. */
    public var _state: NavigatorState? = null

    public val state: NavigatorState
        get() = checkNotNull(_state) {
            "You cannot access the Navigator's state until the Navigator is attached"
        }

    /**
     * Create a new destination associated with this Navigator.
     *
     * @return Destination bound to this Navigator
     */
    public abstract fun createDestination(): Destination

    /**
     * Attempt to resolve the instance to navigate to if a destination is a placeholder.
     *
     * By default, just return the passed Destination.
     *
     * @param destination the Destination to be navigated to. Can be a placeholder.
     * @return the Destination to navigate to, or null if no destination could be resolved.
     */
    public open fun resolveDestination(
        destination: Destination
    ): Destination? {
        return destination
    }

    /**
     * Navigate to the destinations of the given entries.
     *
     * Each entry whose destination resolves is pushed onto the state; an entry whose
     * destination resolves to another destination is replaced by a new entry for it.
     *
     * @param entries entries of destinations to navigate to
     * @param options additional options for navigation
     */
    @Suppress("UNCHECKED_CAST")
    public open fun navigate(entries: List<ComposeDestination>, options: NavOptions?) {
        // The sequence is lazy, so each entry is resolved and pushed before the next one is
        // resolved; entries that resolve to null are dropped.
        entries
            .asSequence()
            .map { entry ->
                val destination = entry.destination as? Destination ?: return@map null
                entry.state.copyArguments()
                val matchingDestination = resolveDestination(destination)
                when (matchingDestination) {
                    null -> null

                    // Same destination: keep the existing entry
                    destination -> {
                        entry
                    }

                    else -> state.createEntry(matchingDestination,
                        matchingDestination.addDefaultArguments(entry.state.copyArguments()))
                }
            }
            .filterNotNull()
            .forEach { destination -> state.push(destination) }
    }

    /**
     * Pops [popUpTo] and everything above it from the back stack of the state.
     *
     * @param popUpTo the entry to pop up to; it must be on the back stack.
     * @param inclusive passed on to the state's pop.
     * @throws IllegalStateException if [popUpTo] is not on the back stack.
     */
    public open fun popBackStack(popUpTo: ComposeDestination, inclusive: Boolean) {
        val currentBackStack = state.backStack.value
        // Throws IllegalStateException when popUpTo is absent, so the walk below always reaches it
        // unless canPop stops it first.
        check(currentBackStack.contains(popUpTo)) {
            "popBackStack was called with $popUpTo which does not exist in back stack $currentBackStack"
        }

        val reverseIterator = currentBackStack.listIterator(currentBackStack.size)
        var destinationIndex: ComposeDestination? = null

        // Walks down from the top entry until it reaches popUpTo or canPop returns false; for
        // stack A, B, C with popUpTo B, it visits C, then B, and pops from B.
        while (canPop()) {
            val previous = reverseIterator.previous()
            destinationIndex = previous
            if (previous == popUpTo) {
                break
            }
        }

        // Stays null only when canPop is false from the start, and then nothing is popped.
        if (destinationIndex != null) {
            state.pop(destinationIndex, inclusive)
        }
    }

    public open fun canPop(
    ): Boolean {
        // The default allows popping; an override that returns false stops popBackStack early.
        return true
    }

    public var attached: Boolean = false
}
