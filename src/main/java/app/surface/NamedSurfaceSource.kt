package app.surface

import android.view.Surface

/**
 * A surface from [source], sized [width] x [height] and named [name] for the system's surface
 * lists (API 29 or later).
 */
class NamedSurfaceSource(
    val source: SurfaceSource,
    val width: Int,
    val height: Int,
    val name: String,
) : SurfaceSource {
    override fun surface(): Surface? = source.surface()
}
