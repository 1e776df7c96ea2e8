package app.viewfinder

import android.graphics.SurfaceTexture
import android.view.TextureView

/**
 * Listens to a viewfinder texture view and holds the surface holder made for its texture.
 * Removing the view releases the holder (ActionDispatcher kind 1).
 */
class SurfaceHolderListener : TextureView.SurfaceTextureListener {
    var surfaceHolder: ViewfinderSurfaceHolder? = null

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        surfaceHolder = ViewfinderSurfaceHolder(surface)
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        val holder = surfaceHolder
        if (holder != null && !holder.released) {
            holder.surfaceProvider.release()
            holder.released = true
        }
        surfaceHolder = null
        // The holder released the texture itself.
        return false
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
}
