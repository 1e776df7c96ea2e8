// Stands in for CameraX's StreamSpec (androidx.camera:camera-core, Google's Maven only).
package cameraimpl

import android.util.Range
import android.util.Size

data class StreamSpecification(
    val resolution: Size?,
    val dynamicRange: Any? = null,
    val implementationOptions: Any? = null,
    val expectedFrameRateRange: Range<Int> = FRAME_RATE_RANGE_UNSPECIFIED,
) {
    companion object {
        @JvmField
        val FRAME_RATE_RANGE_UNSPECIFIED: Range<Int> = Range(0, 0)
    }
}
