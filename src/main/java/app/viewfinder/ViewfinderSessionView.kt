package app.viewfinder

import android.content.Context
import android.widget.FrameLayout

/**
 * A view that shows a viewfinder surface to one session at a time: [attachedState] holds the
 * session the surface is attached to, until the view is released.
 */
class ViewfinderSessionView(context: Context) : FrameLayout(context) {
    var attachedState: AttachedState? = null

    /** What the view is attached to; [session] is null until a session takes the surface. */
    class AttachedState(var session: Session?)

    /** A session using the view's [surface]; [callback] hears when it lets go of it. */
    class Session(val surface: Any, val callback: Callback) {
        var released = false
    }

    fun interface Callback {
        fun onReleased()
    }
}
