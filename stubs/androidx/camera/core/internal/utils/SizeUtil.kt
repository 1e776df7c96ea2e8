// Stands in for CameraX's SizeUtil (camera-core, Google's Maven only).
package androidx.camera.core.internal.utils

import android.util.Size

object SizeUtil {
    @JvmStatic
    fun getArea(size: Size): Int = size.width * size.height
}
