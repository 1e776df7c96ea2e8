// Stands in for CameraX's SurfaceRequest (androidx.camera:camera-core, Google's Maven only): a camera's
// request for a surface to draw its preview frames into.
package androidx.camera.core

class SurfaceRequest
