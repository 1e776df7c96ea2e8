package app.surface

import android.view.Surface

/** Something that may provide a surface to draw into; null when it has none. */
interface SurfaceSource {
    fun surface(): Surface?
}
