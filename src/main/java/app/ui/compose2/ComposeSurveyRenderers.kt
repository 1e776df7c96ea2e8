package app.ui.compose2

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import functions.Supplier
import runtime.call

/**
 * Material3's icon button as SurveyCardInvoker restarts it: its seven captured values (modifier,
 * onClick, enabled, shape, colors, interaction source, content) are material3's private
 * IconButtonImpl in that order; this runs the public IconButton with them.
 */
object ComposeSurveyRenderers {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun render(changed: Int, colors: IconButtonColors, onClick: Supplier, composer: Composer, modifier: Modifier,
               content: Function2<Composer, Int, Unit>, interactionSource: MutableInteractionSource?, shape: Shape, enabled: Boolean) =
        composer.call {
            IconButton(
                onClick = { onClick() },
                modifier = modifier,
                enabled = enabled,
                colors = colors,
                interactionSource = interactionSource,
                shape = shape,
                content = content as @Composable () -> Unit,
            )
        }
}
