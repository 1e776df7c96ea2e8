// Stands in for CameraX's SurfaceOutput (androidx.camera:camera-core, Google's Maven only).
package surface

interface SurfaceOutput
