package imageload

import android.graphics.drawable.Drawable

/** Holds what an image view shows while its request runs. */
class ImageStateHolder {
    @Volatile var state: Any? = null
        private set

    /** The drawable as something the UI can paint. */
    fun toPaintSource(drawable: Drawable): Any = drawable

    fun updateState(state: Any?) {
        this.state = state
    }
}
