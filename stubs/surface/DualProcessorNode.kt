// Stands in for CameraX's DualSurfaceProcessorNode (androidx.camera:camera-core, Google's Maven only).
package surface

class DualProcessorNode : ProcessorNode()
