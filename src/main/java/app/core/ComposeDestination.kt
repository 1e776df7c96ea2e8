package app.core

import android.javax.sip.o_2
import android.os.Bundle
import androidx.lifecycle.Lifecycle

/** One entry of a navigator's back stack: the destination shown and the state it was opened with. */
class ComposeDestination(
    val destination: Destination,
    val state: EntryState,
) {
    /** The controller that owns the entry, when it was made by one. */
    var navController: o_2? = null
        private set

    /** The lifecycle state of the entry's host (its activity or fragment). */
    var hostLifecycleState: Lifecycle.State = Lifecycle.State.CREATED
        private set

    /** Where the entry's view models are kept, by entry id. */
    var viewModelStoreProvider: ViewModelStoreProvider? = null
        private set

    /** The entry's unique id. */
    var id: String = ""
        private set

    /** The state saved for the entry, when it is restored. */
    var savedState: Bundle? = null
        private set

    /** An entry made by a controller (BackStackEntryFactory): [arguments] become its state. */
    constructor(
        navController: o_2?,
        destination: Destination,
        arguments: Bundle?,
        hostLifecycleState: Lifecycle.State,
        viewModelStoreProvider: ViewModelStoreProvider?,
        id: String,
        savedState: Bundle?,
    ) : this(destination, EntryState(arguments)) {
        this.navController = navController
        this.hostLifecycleState = hostLifecycleState
        this.viewModelStoreProvider = viewModelStoreProvider
        this.id = id
        this.savedState = savedState
    }
}

/** The arguments an entry was opened with. */
class EntryState(private val arguments: Bundle?) {
    /** A copy, so a caller's changes do not reach the entry. */
    fun copyArguments(): Bundle? = arguments?.let { Bundle(it) }
}
