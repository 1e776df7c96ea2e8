package runtime

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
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

    /** height(height), in dp. */
    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
}
