/*
 * Holds one EntrySnapshot, built from a destination and its id, or restored from a Bundle after
 * setting the Bundle's class loader.
 */
package app.core

import android.os.Bundle
import snapshot.EntrySnapshot

class SavedStateHolder {

    val savedState: EntrySnapshot

    constructor(entry: ComposeDestination) {
        savedState = EntrySnapshot(entry, entry.destination.info.id)
    }

    constructor(state: Bundle) {
        state.classLoader = SavedStateHolder::class.java.classLoader
        this.savedState = EntrySnapshot(state)
    }

}
