package app.ui.compose2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import functions.Supplier
import runtime.call

/** Rows of the scaffold's slots, for Java restart lambdas that hold their composer. */
object ScaffoldHost {
    /**
     * [content] on a [containerColor] background with [contentColor] as its content colour, at
     * 38% alpha unless [enabled] (colours are packed Color values).
     */
    @JvmStatic
    fun ContentRow(containerColor: Long, contentColor: Long, enabled: Boolean, content: ComposableLambda, composer: Composer, changed: Int) =
        composer.call {
            val color = Color(contentColor.toULong())
            Box(Modifier.background(Color(containerColor.toULong()))) {
                CompositionLocalProvider(LocalContentColor provides if (enabled) color else color.copy(alpha = 0.38f)) {
                    @Suppress("UNCHECKED_CAST")
                    (content as @Composable () -> Unit)()
                }
            }
        }

    /**
     * A selectable surface: [content] in [contentColor] with a 1 dp [borderColor] outline, marked
     * selected while [checked], running [onClick] when tapped unless disabled (colours are packed
     * Color values; the interactions go to [interactionSource] when it is a mutable one).
     */
    @JvmStatic
    fun Host(enabled: Boolean, onClick: Supplier, modifier: Modifier, checked: Boolean, contentColor: Long, borderColor: Long,
             interactionSource: InteractionSource?, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int) =
        composer.call {
            Surface(
                selected = checked,
                onClick = { onClick() },
                modifier = modifier,
                enabled = enabled,
                contentColor = Color(contentColor.toULong()),
                border = BorderStroke(1.dp, Color(borderColor.toULong())),
                interactionSource = interactionSource as? MutableInteractionSource,
            ) {
                @Suppress("UNCHECKED_CAST")
                (content as @Composable () -> Unit)()
            }
        }
}
