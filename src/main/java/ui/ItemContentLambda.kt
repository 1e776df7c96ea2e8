package ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.richtext.ChatMessage
import runtime.call

/**
 * The body of one tab, by kind: 1 labels the tab with its item's text; other kinds draw the item
 * through [content].
 */
class ItemContentLambda(private val kind: Int, private val content: ComposableLambda, private val item: Any?) :
    Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        when (kind) {
            1 -> composer.call { Text(item.toString()) }
            else -> content.invoke(ChatMessage.INSTANCE, item, composer, 0)
        }
    }
}
