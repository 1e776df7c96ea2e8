package app.ui.util

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.dp
import app.chat2.ChatUiItem
import app.chat2.W_2
import app.chat2.i_2
import app.richtext3.RichTextContent
import app.theme.SharedElementScope
import com.halilibo.richtext.ui.RichTextScope
import runtime.call

/**
 * The feedback given on an answer (thumbs up, an expectation outcome, ...); the callers name it
 * ComposeUtils. AgentMessage.feedback holds the latest one. Java restart lambdas also reach the
 * chat item's composables through this name (the companion).
 */
abstract class ComposeUtils {
    companion object {
        /**
         * A chat item: [header], the user's message in a bubble on the end side, the answer
         * ([renderResponseContent]) and [footer], drawn at [scale] (1 when 0); a long press runs
         * [onLongClick]. [isLast], [isStreaming] and [showActions] are not read here.
         */
        @JvmStatic
        fun renderBubble(scope: SharedElementScope?, item: ChatUiItem, onLongClick: Function0<Unit>, isLast: Boolean, isStreaming: Boolean,
                         scale: Float, showActions: Boolean, isExpanded: Boolean, onLinkClick: Function1<String, Unit>,
                         header: Function2<Composer, Int, Unit>?, footer: Function2<Composer, Int, Unit>?, enabled: Boolean,
                         selectable: Boolean, composer: Composer, changed: Int, changed1: Int) = composer.call {
            Column(
                Modifier.fillMaxWidth().scale(if (scale == 0f) 1f else scale).combinedClickable(onLongClick = onLongClick) {},
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                @Suppress("UNCHECKED_CAST")
                (header as (@Composable () -> Unit)?)?.invoke()
                Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
                    Text(
                        item.userMessage.message,
                        Modifier.background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(16.dp))
                            .padding(horizontal = 12.dp, vertical = 8.dp),
                    )
                }
                renderResponseContent(item, enabled, selectable, !isExpanded, isExpanded, onLinkClick, currentComposer, 0)
                @Suppress("UNCHECKED_CAST")
                (footer as (@Composable () -> Unit)?)?.invoke()
            }
        }

        /** TextTooltip, as its restart lambda (app.ui.screens.ThemedScreen) calls it. */
        @JvmStatic
        @JvmName("renderTooltip")
        fun renderTooltip(text: String, visible: Boolean, onTooltipShown: () -> Unit, onTooltipDismissed: () -> Unit, modifier: Modifier,
                          anchorPosition: Int, isPersistent: Boolean, duration: kotlin.time.Duration, content: Function2<Composer, Int, Any?>,
                          composer: Composer, changed: Int) = composer.call {
            @Suppress("UNCHECKED_CAST")
            TextTooltip(text, visible, onTooltipShown, onTooltipDismissed, modifier, anchorPosition, isPersistent, duration,
                content as @Composable () -> Unit)
        }

        /** HistoryItemRow, as Java restart lambdas call it (defaults: trailing content and title when their bits are set). */
        @JvmStatic
        fun renderHistoryItem(historyItem: app.history.HistoryItem, onClick: () -> Unit, modifier: Modifier?, onLongClick: (() -> Unit)?,
                              isSelected: Boolean, isPinned: Boolean, enabled: Boolean,
                              trailingContent: Function3<androidx.compose.foundation.layout.RowScope, Composer, Int, Unit>?,
                              title: Function2<Composer, Int, Unit>?, composer: Composer, changed: Int, defaults: Int) = composer.call {
            @Suppress("UNCHECKED_CAST")
            val trailing = trailingContent as (@Composable androidx.compose.foundation.layout.RowScope.() -> Unit)?
            @Suppress("UNCHECKED_CAST")
            val titleContent = title as (@Composable () -> Unit)?
            when {
                defaults and 0x80 != 0 && (defaults and 0x100 != 0 || titleContent == null) ->
                    HistoryItemRow(historyItem, onClick, modifier ?: Modifier, onLongClick, isSelected, isPinned, enabled)
                defaults and 0x80 != 0 -> HistoryItemRow(historyItem, onClick, modifier ?: Modifier, onLongClick, isSelected, isPinned, enabled, title = titleContent!!)
                defaults and 0x100 != 0 || titleContent == null -> HistoryItemRow(historyItem, onClick, modifier ?: Modifier, onLongClick, isSelected, isPinned, enabled, trailing)
                else -> HistoryItemRow(historyItem, onClick, modifier ?: Modifier, onLongClick, isSelected, isPinned, enabled, trailing, titleContent)
            }
        }

        /** ImageGrid, as Java restart lambdas call it. */
        @JvmStatic
        fun renderWeightedRows(images: List<app.media.serializers.LocalImage>, onImageClick: (String) -> Unit, modifier: Modifier?,
                               composer: Composer, changed: Int) = composer.call { ImageGrid(images, onImageClick, modifier ?: Modifier) }

        /**
         * LoadingIconButton, as its callers name it: [onClick] is a Function0 (Java restart
         * lambdas) or a functions.Supplier (the app bar's action); none shows the progress alone.
         */
        @JvmStatic
        fun renderOptionalAction(changed: Int, onClick: Any?, composer: Composer, isLoading: Boolean) = composer.call {
            val action: (() -> Unit)? = when (onClick) {
                is functions.Supplier -> { { onClick() } }
                is Function0<*> -> { { onClick() } }
                else -> null
            }
            LoadingIconButton(action, isLoading)
        }

        @JvmStatic
        fun isPrintableKeyDown(event: android.view.KeyEvent): Boolean = app.ui.util.isPrintableKeyDown(event)

        /** The answer of [item] as rich text (nothing before it has one); a link click hands its address on. */
        @JvmStatic
        fun renderResponseContent(item: ChatUiItem, enabled: Boolean, selectable: Boolean, isCollapsed: Boolean, isExpanded: Boolean,
                                  onLinkClick: Function1<String, Unit>, composer: Composer, changed: Int) {
            val agent = item.agentMessage ?: return
            RichTextContent(i_2(agent.message), enabled, selectable, W_2(), onLinkClick, isCollapsed, isExpanded)(RichTextScope, composer, 0)
        }
    }
}
