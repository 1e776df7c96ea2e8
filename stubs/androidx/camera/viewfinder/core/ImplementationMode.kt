// Stands in for CameraX viewfinder's ImplementationMode (androidx.camera:camera-viewfinder-core,
// Google Maven only): how the viewfinder's surface is provided, as its own surface or embedded.
package androidx.camera.viewfinder.core

enum class ImplementationMode {
    EXTERNAL,
    EMBEDDED,
}
