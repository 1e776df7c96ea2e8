package app.ui.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.IconToggleButtonColors
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import runtime.call

/** Icon toggle buttons, for Java restart lambdas that hold their composer. */
object ToggleButtons {
    /** Material3's icon toggle button: [content] toggled by taps, [onCheckedChange] told the new state. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun iconToggle(checked: Boolean, onCheckedChange: Function1<Boolean, Any?>, modifier: Modifier, content: Function2<Composer, Int, Unit>,
                   enabled: Boolean, colors: IconToggleButtonColors, interactionSource: MutableInteractionSource?, composer: Composer, changed: Int) =
        composer.call {
            IconToggleButton(
                checked = checked,
                onCheckedChange = { onCheckedChange(it) },
                modifier = modifier,
                enabled = enabled,
                colors = colors,
                interactionSource = interactionSource,
                content = content as @Composable () -> Unit,
            )
        }

    /**
     * The face of a toggle: [content] centred on a [shape] of the colours' container colour for
     * [checked] and [enabled], in their content colour. Taps are the caller's.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun toggleFace(modifier: Modifier, enabled: Boolean, checked: Boolean, colors: IconToggleButtonColors, content: Function2<Composer, Int, Unit>,
                   interactionSource: MutableInteractionSource?, shape: Shape, composer: Composer, changed: Int) =
        composer.call {
            val container = when {
                !enabled -> colors.disabledContainerColor
                checked -> colors.checkedContainerColor
                else -> colors.containerColor
            }
            val contentColor = when {
                !enabled -> colors.disabledContentColor
                checked -> colors.checkedContentColor
                else -> colors.contentColor
            }
            Box(modifier.clip(shape).background(container), contentAlignment = Alignment.Center) {
                CompositionLocalProvider(LocalContentColor provides contentColor) { (content as @Composable () -> Unit)() }
            }
        }
}
