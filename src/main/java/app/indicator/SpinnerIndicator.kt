package app.indicator

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.component.Spinner
import runtime.call

/** The loading spinner as composer-holding callers draw it. */
object SpinnerIndicator {
    /**
     * The spinner in [color] (packed); the bits of [defaults] leave the modifier, the size
     * (20 dp), the stroke width and the track colour at their defaults.
     */
    fun render(modifier: Modifier?, size: Float, strokeWidth: Float, trackColor: Long?, color: Long, composer: Composer, changed: Int,
               defaults: Int) = composer.call {
        Spinner(
            modifier, null, trackColor?.let { Color(it.toULong()) }, if (defaults and 2 != 0) 20.dp else size.dp,
            Color(color.toULong()), if (defaults and 4 != 0) null else strokeWidth.dp, null,
        )
    }
}
