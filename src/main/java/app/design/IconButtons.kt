package app.design

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import runtime.call

/** Material3 icon buttons composed into a caller's composer. */
object IconButtons {
    /** An icon button showing [content]; bits 1-5 of [defaults] leave modifier, enabled, colours, interaction source and shape at their defaults. */
    @JvmStatic
    fun iconButton(
        onClick: () -> Unit,
        modifier: Modifier?,
        enabled: Boolean,
        colors: IconButtonColors?,
        interactionSource: MutableInteractionSource?,
        shape: Any?,
        content: @Composable () -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = composer.call {
        IconButton(
            onClick = onClick,
            modifier = modifier ?: Modifier,
            enabled = enabled || (defaults and 4) != 0,
            colors = colors ?: IconButtonDefaults.iconButtonColors(),
            interactionSource = interactionSource,
            content = content,
        )
    }
}
