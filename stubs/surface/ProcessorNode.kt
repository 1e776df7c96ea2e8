// Stands in for CameraX's SurfaceProcessorNode (androidx.camera:camera-core, Google's Maven only).
package surface

open class ProcessorNode {
    val outputs = ArrayList<SurfaceOutput>()

    fun addOutput(output: SurfaceOutput) {
        outputs.add(output)
    }
}
