package app.ui.compose2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import runtime.call

/** Clickable material surfaces, for Java restart lambdas that hold their composer (colours are packed Color values). */
object SurfaceContainers {
    /**
     * [content] on a [shape] surface of [color] in [contentColor], outlined by [border] when given,
     * that runs [onClick] when tapped (its presses go to [interactionSource] when given).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun clickableContainer(onClick: () -> Any?, modifier: Modifier, shape: Shape, color: Long, contentColor: Long, border: BorderStroke?,
                           interactionSource: MutableInteractionSource?, content: Function2<Composer, Int, Unit>, composer: Composer,
                           changed: Int, changed1: Int) =
        composer.call {
            Surface(
                onClick = { onClick() },
                modifier = modifier,
                shape = shape,
                color = Color(color.toULong()),
                contentColor = Color(contentColor.toULong()),
                border = border,
                interactionSource = interactionSource,
                content = content as @Composable () -> Unit,
            )
        }
}
