package screenkit

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The colours a screen draws with. */
data class ThemePalette(
    val background: Color,
    val content: Color,
    val accent: Color,
)

/** Shows short messages (snackbars) for a screen. */
fun interface MessageHost {
    fun show(message: String)
}

/** What a screen is composed in: the host of its messages. */
class ScreenScope(val messageHost: MessageHost?)

val LocalThemePalette = compositionLocalOf<ThemePalette?> { null }

val LocalMessageHost = staticCompositionLocalOf<MessageHost?> { null }
