/*
 * Installs tap detection on the pointer scope when run in a coroutine, sending each tap to a
 * TapCallback of kind 1 bound to the selection controller; the CoroutineScope argument is unused.
 */
package app.callbacks

import app.focus.PointerScope
import androidx.compose.foundation.gestures.detectTapGestures
import app.selection.SelectionController
import kotlinx.coroutines.CoroutineScope

/** Lance [TapGestures.detectTaps] sur [scope] avec un [TapCallback] lié à [inputState]. */
class LaunchedCollector(val scope: PointerScope, val inputState: SelectionController) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(obj: CoroutineScope) {
        val action = TapCallback(inputState, 1)
        scope.detectTapGestures(onTap = action)
    }
}
