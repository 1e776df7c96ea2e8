// Stands in for a CameraX/media3 internal holder (Google's Maven only): the camera and sensor size a
// config is resolved against, and the node its outputs go to.
package bridge

import android.util.Size
import cameraimpl.UseCaseConfigOptions

class ComponentBridge(val cameraInfo: Any?, val sensorSize: Size?) {
    var target: Any? = null

    fun resolve(config: UseCaseConfigOptions): Any? = config.inputFormat
}
