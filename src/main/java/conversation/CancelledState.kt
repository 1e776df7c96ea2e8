package conversation

import app.childstack.transition.ChildLoaderCoroutine
import app.childstack.transition.ChildStackInitCoroutine
import app.childstack.transition.DefaultChildStack
import com.arkivanov.essenty.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Lifecycle callbacks of a component, chosen by kind. Kind 3 (a root child stack): once created,
 * the stack's login restore and its loader's preload run in the loader's context.
 */
class CancelledState(private val lifecycle: Lifecycle, private val owner: Any, private val kind: Int) : Lifecycle.Callbacks {
    override fun onCreate() {
        if (kind == 3) {
            val stack = owner as DefaultChildStack
            val scope = CoroutineScope(stack.childLoader.scope)
            scope.launch { ChildStackInitCoroutine(stack)() }
            scope.launch { ChildLoaderCoroutine(stack)() }
        }
    }
}
