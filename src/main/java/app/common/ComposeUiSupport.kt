package app.common

import androidx.compose.material3.LocalContentColor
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

    @JvmStatic
    fun <T> toImmutableList(list: List<T>): ImmutableList<T> = list.toImmutableList()
}
