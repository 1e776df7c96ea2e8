package app.ui.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import runtime.call

/** A coloured container for Java restart lambdas that hold their composer. */
object DeferredContent {
    /**
     * [content] in a box on [backgroundColor] with [contentColor] as its content colour (packed
     * Color values).
     */
    @JvmStatic
    fun Content(modifier: Modifier, backgroundColor: Long, contentColor: Long, content: Function3<BoxScope, Composer, Int, Unit>,
                composer: Composer, changed: Int, defaults: Int) =
        composer.call {
            Box(modifier.background(Color(backgroundColor.toULong()))) {
                CompositionLocalProvider(LocalContentColor provides Color(contentColor.toULong())) {
                    @Suppress("UNCHECKED_CAST")
                    (content as @Composable BoxScope.() -> Unit)(this)
                }
            }
        }
}
