package app.core

/**
 * What the SuperGrok upgrade screen asks of whoever opened it: close it ([onDismiss], a
 * DismissReference), send an anonymous user to sign in ([clearCacheAction]) and close after a
 * purchase ([onComplete]).
 */
class SuperGrokCallbacks(
    @JvmField val onDismiss: () -> Unit,
    @JvmField val clearCacheAction: () -> Unit,
    private val complete: () -> Unit,
) {
    fun onComplete() = complete()
}
