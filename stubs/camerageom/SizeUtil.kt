// Stands in for CameraX's size helpers (androidx.camera:camera-core, Google's Maven only).
package camerageom

import android.graphics.Rect
import android.util.Size

object SizeUtil {
    @JvmStatic
    fun rectToSize(rect: Rect): Size = Size(rect.width(), rect.height())
}
