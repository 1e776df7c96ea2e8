package app.richtext3

import androidx.compose.runtime.Composer
import app.chat2.AgentMessage
import app.chat2.ChatUiItem
import app.chat2.W_2
import app.chat2.i_2
import com.halilibo.richtext.ui.RichTextScope

/**
 * The rich-text body of an agent [message] in [item]: its text drawn by RichTextContent; a link
 * click hands the address to [onLinkClick].
 */
class ItemContent(
    private val message: AgentMessage,
    private val enabled: Boolean,
    private val selectable: Boolean,
    private val item: ChatUiItem,
    private val onLinkClick: Function1<String, Unit>,
    private val isCollapsed: Boolean,
    private val isExpanded: Boolean,
) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        RichTextContent(i_2(message.message), enabled, selectable, W_2(), onLinkClick, isCollapsed, isExpanded)(RichTextScope, composer, 0)
    }
}
