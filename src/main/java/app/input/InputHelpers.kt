package app.input

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/** Pointer-input helpers. */
object InputHelpers {
    /** Runs [handler] in [scope], as the pointer-input node does when it starts handling input. */
    @JvmStatic
    suspend fun runSuspendAction(scope: PointerInputScope, handler: PointerInputEventHandler) {
        with(handler) { scope.invoke() }
    }
}
