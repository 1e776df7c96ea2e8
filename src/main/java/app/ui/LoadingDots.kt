/*
 * Draws three small dots in a padded, centred row, each pulsing in opacity with a fixed delay
 * after the one before; it also offers a helper that borders a modifier with an integer dp width.
 */
package app.ui

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Three dots that fade in and out one after the other while something loads. */
@Composable
fun LoadingDots(modifier: Modifier = Modifier) {
    // One transition drives all three dots, so they share a clock and their start offsets keep
    // them staggered.
    val transition = rememberInfiniteTransition()
    Row(modifier.padding(12.dp), Arrangement.spacedBy(6.dp, Alignment.CenterHorizontally), Alignment.CenterVertically) {
        // Index 0, 1 and 2 start at 0, 200 and 400 ms; each fades from 0.2 to 1 in 600 ms and
        // back, so a cycle lasts 1200 ms.
        repeat(3) { index ->
            val alpha = transition.animateFloat(
                0.2f, 1f,
                infiniteRepeatable(tween(600), RepeatMode.Reverse, StartOffset(index * 200)),
            )
            // Alpha comes before background, so the opacity fades the filled circle; its colour
            // follows the surrounding content colour.
            Box(Modifier.size(8.dp).alpha(alpha.value).background(LocalContentColor.current, CircleShape))
        }
    }
}

/** A border of [width] dp in [color] around [shape]. */
fun Modifier.themedBorder(width: Int, color: Color, shape: Shape): Modifier = border(width.dp, color, shape)
