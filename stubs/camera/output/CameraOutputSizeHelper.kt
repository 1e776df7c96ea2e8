// Stands in for CameraX camera2's output-size helper (Google's Maven only): the sizes a camera
// offers beyond its stream configuration map.
package camera.output

class CameraOutputSizeHelper(val cameraId: String, val enabled: Boolean)
