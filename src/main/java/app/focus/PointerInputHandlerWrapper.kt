/*
 * Adapts a suspending PointerInputScope lambda into a PointerInputEventHandler whose equality and
 * hash come from the wrapped lambda, so two wrappers around one function compare equal.
 */
package app.focus

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.FunctionAdapter

class PointerInputHandlerWrapper(val function: suspend PointerInputScope.() -> Unit) : PointerInputEventHandler, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*>
        = function

    override fun equals(other: Any?): Boolean {
        // Any handler that is also a FunctionAdapter is compared by its delegate, not only
        // instances of this class.
        return if (other is PointerInputEventHandler && other is FunctionAdapter) {
            function == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override suspend fun PointerInputScope.invoke() {
        function.invoke(this)
    }
}
