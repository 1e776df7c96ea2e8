package app.ui.compose3

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import runtime.call

/** Content colour for the content of hand-written emitters. */
object ContentHelper {
    /** [content] with [color] (packed) as its content colour. */
    @Suppress("UNCHECKED_CAST")
    fun provideColor(color: Long, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) = composer.call {
        CompositionLocalProvider(LocalContentColor provides Color(color.toULong())) { (content as @Composable () -> Unit)() }
    }
}
