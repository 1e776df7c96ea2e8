package runtime

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Modifier helpers that Java composables call (the Dp-taking originals have mangled names). */
object ModifierUtils {
    /** padding(horizontal, vertical), both in dp. */
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal.dp, vertical.dp)

    /** PaddingValues(start, top, end, bottom), all in dp. */
    @JvmStatic
    fun paddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
        PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

    /**
     * The least size (defaultMinSize(width, height), both in dp) that the button size specs
     * (Small, Medium, Large, XLarge) give a button: its label may make it larger.
     */
    @JvmStatic
    fun size(width: Float, height: Float, modifier: Modifier): Modifier = modifier.defaultMinSize(width.dp, height.dp)

    /** The modifier measured at its content's height (wrapContentHeight, centred). */
    @JvmStatic
    fun wrapContentHeight(modifier: Modifier): Modifier = modifier.wrapContentHeight()

    /** Exactly [width] dp wide, whatever the incoming constraints (requiredWidth). */
    @JvmStatic
    fun requiredWidth(width: Float): Modifier = Modifier.requiredWidth(width.dp)

    /** At least [min] and at most [max] dp high (heightIn). */
    @JvmStatic
    fun heightIn(modifier: Modifier, min: Float, max: Float): Modifier = modifier.heightIn(min.dp, max.dp)
    /** height(height), in dp. */
    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /** size(size), in dp (the one-argument d_2.l). */
    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** [modifier] with a [shape] background of the packed [color]. */
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
}
