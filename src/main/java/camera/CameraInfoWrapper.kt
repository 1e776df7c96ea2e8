package camera

import android.hardware.camera2.CameraCharacteristics

/** A camera's characteristics, read by key. */
class CameraInfoWrapper(private val characteristics: CameraCharacteristics) {
    fun get(key: CameraCharacteristics.Key<*>): Any? = characteristics.get(key)
}
