/*
 * Owns the Surface a viewfinder draws into, wrapped in a SurfaceReference whose release callback
 * is chosen by how the holder was built. Mode 0 wraps an app SurfaceTexture in a new Surface and
 * frees both through the kind-0 dispatcher. Mode 1 takes an external surface and uses a named
 * source when the platform supports it. The released flag lets removal code release the reference
 * at most once.
 */
package app.viewfinder

import android.graphics.SurfaceTexture
import android.os.Build
import android.view.Surface
import app.surface.EmptySurfaceSource
import app.surface.NamedSurfaceSource
import app.surface.SurfaceReference
import app.surface.SurfaceSource
import app.ui.MultiActionLambda

class ViewfinderSurfaceHolder {
    val surfaceProvider: SurfaceReference

    /**
     * Holds the SurfaceTexture in mode 0 and the surface source in mode 1.
     */
    val target: Any
    val mode: Int
    /**
     * Set by listener removal after the reference is released, so a later removal skips releasing
     * it again.
     */
    var released: Boolean = false

    constructor(surfaceTexture: SurfaceTexture) {
        this.mode = 0
        this.target = surfaceTexture
        // The dispatcher captures this holder so its release callback can reach the
        // SurfaceTexture.
        this.surfaceProvider = SurfaceReference(ActionDispatcher(0, this))
        surfaceProvider.attach(Surface(surfaceTexture))
    }

    constructor(surface: Surface, width: Int, height: Int, source: SurfaceSource) {
        this.mode = 1
        // The name includes this object's identity hash code.
        val name = "ViewfinderExternalSurfaceHolder-" + hashCode()
        // A named source is used only on API level 29 and above; older devices get the empty
        // source.
        this.target = if (Build.VERSION.SDK_INT >= 29) NamedSurfaceSource(source, width, height, name) else EmptySurfaceSource
        // Falls back to the given surface when the source provides none.
        val activeSurface = target.surface() ?: surface
        this.surfaceProvider = SurfaceReference(
            MultiActionLambda(this, activeSurface, surface, 23)
        )
        surfaceProvider.attach(activeSurface)
    }

}
