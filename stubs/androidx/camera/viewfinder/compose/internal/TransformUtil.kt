// Stands in for CameraX viewfinder's TransformUtil (androidx.camera:camera-viewfinder-compose, Google's
// Maven only): the normalized space, (-1, -1) to (1, 1), that rotations are done in.
package androidx.camera.viewfinder.compose.internal

import android.graphics.RectF

object TransformUtil {
    @JvmField
    val NORMALIZED_RECT = RectF(-1f, -1f, 1f, 1f)
}
