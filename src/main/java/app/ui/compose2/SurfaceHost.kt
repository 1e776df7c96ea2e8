package app.ui.compose2

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import runtime.call

/** A material surface, for Java composables (colours are packed Color values). */
object SurfaceHost {
    /**
     * [content] on a [shape] surface of [color], with [contentColor] (0 takes the colour that goes
     * with [color]), [tonalElevation] and [shadowElevation] in dp and an optional [border].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun render(modifier: Modifier, shape: Shape, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
               border: BorderStroke?, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int) =
        composer.call {
            val background = Color(color.toULong())
            Surface(
                modifier = modifier,
                shape = shape,
                color = background,
                contentColor = if (contentColor == 0L) contentColorFor(background) else Color(contentColor.toULong()),
                tonalElevation = tonalElevation.dp,
                shadowElevation = shadowElevation.dp,
                border = border,
                content = content as @Composable () -> Unit,
            )
        }
}
