package app.surface

import android.view.Surface

/** The source used where named sources are not available: it never provides a surface. */
object EmptySurfaceSource : SurfaceSource {
    override fun surface(): Surface? = null
}
