package app.common

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarDefaults
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.Color
import app.ui.tile.ControlColors
import kotlinx.collections.immutable.ImmutableList
import runtime.call
import kotlinx.collections.immutable.toImmutableList

/** Collection helpers of the UI layer. */
object ComposeUiSupport {
    /**
     * Runs [content] with the content colour of [colors] (enabled or not) as material3's
     * LocalContentColor, so icons and text inside take that tint.
     */
    @JvmStatic
    fun renderTintedIcon(colors: ControlColors, enabled: Boolean, content: ComposableLambda, composer: Composer, changed: Int) {
        val tint = Color(colors.contentColor(enabled, composer, changed and 0x7e).toULong())
        composer.call {
            CompositionLocalProvider(LocalContentColor provides tint) {
                content.invoke(currentComposer, 0)
            }
        }
    }

    /**
     * material3's Snackbar of [data] in packed colours; the set bits of [defaults] (1 modifier, 2 action on a
     * new line, 3 shape, 7 action content colour, 8 dismiss action content colour) take Snackbar's defaults.
     */
    @JvmStatic
    fun renderSnackbarContent(data: SnackbarData, modifier: Modifier?, actionOnNewLine: Boolean, shape: Shape?, containerColor: Long,
                              contentColor: Long, actionColor: Long, actionContentColor: Long, dismissActionContentColor: Long,
                              composer: Composer, changed: Int, defaults: Int) {
        composer.call {
            Snackbar(
                data,
                if (defaults and 2 != 0 || modifier == null) Modifier else modifier,
                defaults and 4 == 0 && actionOnNewLine,
                if (defaults and 8 != 0 || shape == null) SnackbarDefaults.shape else shape,
                Color(containerColor.toULong()),
                Color(contentColor.toULong()),
                Color(actionColor.toULong()),
                if (defaults and 128 != 0) SnackbarDefaults.actionContentColor else Color(actionContentColor.toULong()),
                if (defaults and 256 != 0) SnackbarDefaults.dismissActionContentColor else Color(dismissActionContentColor.toULong())
            )
        }
    }

    @JvmStatic
    fun <T> toImmutableList(list: List<T>): ImmutableList<T> = list.toImmutableList()
}
