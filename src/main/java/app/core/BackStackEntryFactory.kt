/*
 * Builds a ComposeDestination from the given controller, destination, arguments, host lifecycle
 * state and view model store provider, and gives each entry a fresh random UUID string as its id.
 */
package app.core

import android.javax.sip.o_2
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import java.util.UUID

/**
 * Creates back stack entries with a random id.
 */
public object BackStackEntryFactory {
    @JvmStatic
    fun createBackStackEntry(
        navController: o_2?,
        destination: Destination,
        arguments: Bundle?,
        hostLifecycleState: Lifecycle.State,
        viewModelStoreProvider: ViewModelStoreProvider?
    ): ComposeDestination {
        // A random UUID keeps ids distinct between calls, even for the same destination and
        // arguments.
        val id = UUID.randomUUID().toString()
        val initialNavBackStackEntry = ComposeDestination(
            navController,
            destination,
            arguments,
            hostLifecycleState,
            viewModelStoreProvider,
            id,
            null
        )

        return initialNavBackStackEntry
    }
}
