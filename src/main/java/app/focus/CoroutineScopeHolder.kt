package app.focus

import kotlinx.coroutines.CancellableContinuation

/** A pointer-input handler coroutine: the continuation waiting for its next pointer event, if any. */
interface CoroutineScopeHolder {
    var continuation: CancellableContinuation<*>?
}
