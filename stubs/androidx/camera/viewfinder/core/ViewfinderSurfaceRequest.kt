// Stands in for CameraX viewfinder's ViewfinderSurfaceRequest (androidx.camera:camera-viewfinder-core,
// Google's Maven only): the size of the surface a viewfinder must provide, and how (null: the
// viewfinder chooses).
package androidx.camera.viewfinder.core

class ViewfinderSurfaceRequest(
    val width: Int,
    val height: Int,
    val implementationMode: ImplementationMode? = null,
)
