package app.imagefeed.websocket

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * The screens that use the image socket, for the user's session ([scope]). An owner is registered
 * while it exists and active while it is started; the socket is needed while any owner is active.
 */
class ImageWebSocketRegistry(scope: CoroutineScope) {
    private val owners = MutableStateFlow<Set<Any>>(emptySet())
    private val activeOwners = MutableStateFlow<Set<Any>>(emptySet())

    val registeredOwners: StateFlow<Set<Any>> = owners.asStateFlow()

    /** Whether any registered owner is started. */
    val neededByUi: StateFlow<Boolean> =
        activeOwners.map { it.isNotEmpty() }.stateIn(scope, SharingStarted.Eagerly, false)

    fun register(owner: Any) {
        owners.update { it + owner }
    }

    fun setActive(owner: Any, active: Boolean) {
        activeOwners.update { if (active && owner in owners.value) it + owner else it - owner }
    }

    fun unregister(owner: Any) {
        activeOwners.update { it - owner }
        owners.update { it - owner }
    }
}
