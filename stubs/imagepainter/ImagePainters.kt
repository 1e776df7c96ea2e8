// Stands in for coil-compose's drawable-to-painter conversion (the image loader, not served here).
package imagepainter

import android.content.Context
import imagestate.ImageState

object ImagePainters {
    @JvmStatic
    fun toPaint(state: ImageState, context: Context, filterQuality: Int): Any? = state.drawable
}
