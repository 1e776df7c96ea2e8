package app.core

import android.os.Bundle

/** One entry of a navigator's back stack: the destination shown and the state it was opened with. */
class ComposeDestination(
    val destination: Destination,
    val state: EntryState,
)

/** The arguments an entry was opened with. */
class EntryState(private val arguments: Bundle?) {
    /** A copy, so a caller's changes do not reach the entry. */
    fun copyArguments(): Bundle? = arguments?.let { Bundle(it) }
}
