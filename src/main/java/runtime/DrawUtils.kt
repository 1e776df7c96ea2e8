package runtime

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.packFloats

/** Drawing helpers that Java calls (the Size- and Dp-taking originals have mangled names). */
object DrawUtils {
    /** [size] packed as a Long (width in the high 32 bits, height in the low, as float bits). */
    @JvmStatic
    fun packed(size: Size): Long = packFloats(size.width, size.height)

    /** The packed size that [scope] draws in. */
    @JvmStatic
    fun size(scope: CanvasDrawScope): Long = packed(scope.drawContext.size)

    /** Sets the size that [scope] draws in from a packed [size]. */
    @JvmStatic
    fun setSize(scope: CanvasDrawScope, size: Long) {
        scope.drawContext.size = Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt()))
    }

    /** [value] dp in whole pixels under [density] (roundToPx). */
    @JvmStatic
    fun roundToPx(density: Density, value: Float): Int = with(density) { value.dp.roundToPx() }
}
