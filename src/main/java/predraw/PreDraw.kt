package predraw

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode

/** Called before each draw of the view a node is attached to. */
fun interface PreDrawCallback {
    fun onPreDraw()
}

/** A modifier node that wants to hear before its view draws. */
interface PreDrawNode : CompositionLocalConsumerModifierNode

/** Forwards the view tree's pre-draw calls to [callback] and lets the draw go ahead. */
class PreDrawListener(private val callback: PreDrawCallback) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        callback.onPreDraw()
        return true
    }
}

/** A registered pre-draw listener; [remove] takes it off the observer it was added to. */
class PreDrawRegistration(
    private val observer: ViewTreeObserver,
    private val view: View,
    private val listener: PreDrawListener,
) {
    fun remove() {
        val current = if (observer.isAlive) observer else view.viewTreeObserver
        current.removeOnPreDrawListener(listener)
    }
}
