package app.component

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * The loading spinner: an indeterminate ring of [size] in [color], or a ring filled to [progress]
 * when one is given, over [trackColor] (none: transparent), [strokeWidth] thick (none: the
 * default); [contentDescription] is not read.
 */
@Composable
fun Spinner(
    modifier: Modifier?,
    progress: Float?,
    trackColor: Color?,
    size: Dp,
    color: Color,
    strokeWidth: Dp?,
    contentDescription: String?,
) {
    val ringModifier = (modifier ?: Modifier).size(size)
    val stroke = strokeWidth ?: ProgressIndicatorDefaults.CircularStrokeWidth
    if (progress == null) {
        CircularProgressIndicator(ringModifier, color, stroke, trackColor ?: Color.Transparent)
    } else {
        CircularProgressIndicator({ progress }, ringModifier, color, stroke, trackColor ?: Color.Transparent)
    }
}
