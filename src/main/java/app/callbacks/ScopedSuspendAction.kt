/*
 * Ignores its CoroutineScope argument and finishes only when InputHelpers.runSuspendAction
 * returns, which makes it usable as a suspend block.
 */
package app.callbacks

import app.focus.PointerScope
import app.input.InputHelpers
import kotlinx.coroutines.CoroutineScope

/**
 * Lance [InputHelpers.runSuspendAction] avec [scope] et [handler].
 */
class ScopedSuspendAction(
    val scope: PointerScope,
    val handler: PointerHandler,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        InputHelpers.runSuspendAction(scope, handler)
    }
}
