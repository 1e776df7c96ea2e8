package app.surface

import android.view.Surface

/**
 * Holds the surface a viewfinder holder hands out. [release] lets go of it once, running
 * [onRelease] with the attached surface.
 */
class SurfaceReference(private val onRelease: (Surface) -> Any?) {
    private var surface: Surface? = null

    fun attach(surface: Surface) {
        this.surface = surface
    }

    fun release() {
        val attached = surface ?: return
        surface = null
        onRelease(attached)
    }
}
