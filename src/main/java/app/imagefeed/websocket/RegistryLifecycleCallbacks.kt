package app.imagefeed.websocket

import com.arkivanov.essenty.lifecycle.Lifecycle

/**
 * Ties an owner's lifecycle to the image socket registry. Kind 2 registers the owner on create,
 * kind 1 marks it active between start and stop; the two-argument form (kind 0) unregisters it on
 * destroy.
 */
class RegistryLifecycleCallbacks(
    val lifecycle: Lifecycle?,
    private val registry: ImageWebSocketRegistry,
    private val owner: Any,
    private val kind: Int,
) : Lifecycle.Callbacks {

    constructor(registry: ImageWebSocketRegistry, owner: Any) : this(null, registry, owner, 0)

    override fun onCreate() {
        if (kind == 2) registry.register(owner)
    }

    override fun onStart() {
        if (kind == 1) registry.setActive(owner, true)
    }

    override fun onStop() {
        if (kind == 1) registry.setActive(owner, false)
    }

    override fun onDestroy() {
        if (kind == 0) registry.unregister(owner)
    }
}
