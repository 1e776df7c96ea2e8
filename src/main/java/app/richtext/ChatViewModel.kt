package app.richtext

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import runtime.call

/** Rich-text blocks for Java restart lambdas that hold their composer. */
object ChatViewModel {
    /**
     * [content] stacked in a column under [modifier] (none: the plain modifier); [style] is not
     * read.
     */
    @JvmStatic
    fun ComposableContent(modifier: Modifier?, style: Any?, content: Function3<ColumnScope, Composer, Int, Unit>,
                          composer: Composer, changed: Int, defaults: Int) =
        composer.call {
            Column(modifier ?: Modifier) {
                @Suppress("UNCHECKED_CAST")
                (content as @Composable ColumnScope.() -> Unit)(this)
            }
        }
}
