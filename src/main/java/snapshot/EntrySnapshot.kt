package snapshot

import android.os.Bundle
import app.core.ComposeDestination

/**
 * What a back stack entry keeps across process death: its id, its destination's id, the arguments
 * it was opened with and its saved state.
 */
class EntrySnapshot {
    val id: String
    val destinationId: Int
    val args: Bundle?
    val savedState: Bundle

    /** The snapshot of [entry], shown at the destination with [destinationId]. */
    constructor(entry: ComposeDestination, destinationId: Int) {
        id = entry.id
        this.destinationId = destinationId
        args = entry.state.copyArguments()
        savedState = entry.savedState ?: Bundle()
    }

    /** A snapshot read back from [state] (saved under the nav-entry-state keys). */
    constructor(state: Bundle) {
        id = checkNotNull(state.getString(KEY_ID)) { "No entry id in $state" }
        destinationId = state.getInt(KEY_DESTINATION_ID)
        args = state.getBundle(KEY_ARGS)
        savedState = state.getBundle(KEY_SAVED_STATE) ?: Bundle()
    }

    private companion object {
        const val KEY_ID = "nav-entry-state:id"
        const val KEY_DESTINATION_ID = "nav-entry-state:destination-id"
        const val KEY_ARGS = "nav-entry-state:args"
        const val KEY_SAVED_STATE = "nav-entry-state:saved-state"
    }
}
