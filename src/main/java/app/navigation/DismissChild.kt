package app.navigation

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.essenty.backhandler.BackCallback

/** Enables the screen's back callback while its stack has entries below the top (a search to leave). */
class DismissChild(private val callback: BackCallback) : (ChildStack<*, *>) -> Unit {
    override fun invoke(stack: ChildStack<*, *>) {
        callback.isEnabled = stack.backStack.isNotEmpty()
    }
}
