/*
 * Copies a back-stack entry's destination, arguments, lifecycle inputs and saved state, and builds
 * a saved state controller and a lifecycle registry for it. updateLifecycle must run to make the
 * entry usable: its first call attaches the controller, enables saved state handles when a view
 * model store provider exists, and restores the saved arguments. Each call then sets the registry
 * to the lower of the host state and the maximum state. copyArguments gives callers their own
 * Bundle.
 */
package app.navigation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.enableSavedStateHandles
import app.backstack.SwitchSupplier
import app.core.BackStackEntry
import app.core.NavDestination
import app.core.ViewModelStoreProvider
import app.lambdas.LazyInitializer
import app.savedstate.SavedStateController
import app.savedstate.internal.SavedStateRegistryImpl

class BackStackEntryState(val entry: BackStackEntry) {
    val destination: NavDestination
    val arguments: Bundle?
    var hostLifecycleState: Lifecycle.State
    val viewModelStoreProvider: ViewModelStoreProvider?
    val entryId: String
    val savedArguments: Bundle?
    val savedStateController: SavedStateController
    val lifecycleRegistry: LifecycleRegistry
    var maxLifecycleState: Lifecycle.State
    var initialized: Boolean = false
    val defaultFactory: ViewModelProvider.Factory
    val deferredValue: Lazy<Any?>

    init {
        this.destination = entry.destination
        this.arguments = entry.arguments
        this.hostLifecycleState = entry.hostLifecycleState
        this.viewModelStoreProvider = entry.viewModelStoreProvider
        this.entryId = entry.id
        this.savedArguments = entry.savedState
        val registry = SavedStateRegistryImpl(entry, SwitchSupplier(14, entry))
        this.savedStateController = SavedStateController(registry)
        val factory = lazy(LazyInitializer(16))
        this.lifecycleRegistry = LifecycleRegistry(entry)
        this.maxLifecycleState = Lifecycle.State.INITIALIZED
        // Reading value runs the factory initializer at once, while deferredValue stays lazy until
        // it is first read.
        this.defaultFactory = factory.value as ViewModelProvider.Factory
        this.deferredValue = lazy(LazyInitializer(17))
    }

    fun copyArguments(): Bundle? {
        // Returns null when there are no arguments; otherwise it returns a new Bundle with the
        // same mappings, so changes to the copy leave the entry's arguments alone.
        val arguments = this.arguments ?: return null
        val bundle = bundleOf()
        bundle.putAll(arguments)
        return bundle
    }

    fun updateLifecycle() {
        if (!initialized) {
            // The controller is attached before the restore, and initialized keeps this setup to
            // the first call.
            savedStateController.attach()
            initialized = true
            if (viewModelStoreProvider != null) {
                entry.enableSavedStateHandles()
            }
            savedStateController.restore(savedArguments)
        }
        // The entry never moves past the lower of the host state and its own maximum.
        if (hostLifecycleState.ordinal < maxLifecycleState.ordinal) {
            // For example, host RESUMED with maximum STARTED gives STARTED, and host CREATED with
            // maximum RESUMED gives CREATED.
            lifecycleRegistry.currentState = hostLifecycleState
        } else {
            lifecycleRegistry.currentState = maxLifecycleState
        }
    }

    override fun toString(): String {
        val simpleName = entry::class.simpleName
        return "$simpleName($entryId) destination=$destination"
    }
}
