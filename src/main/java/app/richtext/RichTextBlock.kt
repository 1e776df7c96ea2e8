package app.richtext

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** One item of a rich-text list: [content] drawn for the item at [index] of [items]. */
class RichTextBlock(private val index: Int, private val content: ComposableLambda, private val items: List<*>, private val changed: Int) :
    Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, flags: Int) {
        content.invoke(ChatMessage.INSTANCE, items[index], composer, 0)
    }
}
