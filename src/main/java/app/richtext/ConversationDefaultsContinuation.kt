package app.richtext

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.richtext2.RichTextParams
import app.richtext2.RichTextStyle
import runtime.call

/** Tabbed rich-text blocks: one tab per item, and the selected item's content under the tabs. */
object ConversationDefaultsContinuation {
    /**
     * Tabs for [items] with [selectedIndex] picked (a click goes to [callbacks]), in [colors]
     * (theme colours when null), and the selected item drawn by [content], clipped to [shape].
     */
    @JvmStatic
    fun a(scope: ChatMessage, callbacks: EmptyLayout, colors: RichTextStyle?, shape: RichTextParams?, items: List<*>, selectedIndex: Int,
          content: ComposableLambda, composer: Composer, changed: Int, defaults: Int) = composer.call {
        val tabs = rememberComposableLambda(-1110237211, true, ItemsLambda(items, selectedIndex, callbacks.onSelect, content))
        val selected = rememberComposableLambda(1738417406, true, ItemsLambda(content, scope, items, selectedIndex))
        val body = rememberComposableLambda(-402117329, true, ClippedContent(shape, selected))
        val layout: @Composable () -> Unit = {
            b(selectedIndex, 0f, ChartDefaults.contentPadding, tabs, body, currentComposer, 0)
        }
        if (colors == null) {
            layout()
        } else {
            CompositionLocalProvider(LocalContentColor provides colors.contentColor) { layout() }
        }
    }

    /**
     * A scrollable row of [tabs] (the one at [selectedIndex] marks itself), its first tab
     * [edgePadding] dp in, a divider, and [content] below it inside [padding].
     */
    @JvmStatic
    fun b(selectedIndex: Int, edgePadding: Float, padding: PaddingValues, tabs: ComposableLambda, content: ComposableLambda,
          composer: Composer, changed: Int) = composer.call {
        Column {
            Row(Modifier.horizontalScroll(rememberScrollState()).padding(start = edgePadding.dp)) {
                tabs.invoke(currentComposer, 0)
            }
            HorizontalDivider()
            Box(Modifier.padding(padding)) {
                @Suppress("UNCHECKED_CAST")
                (content as @Composable () -> Unit)()
            }
        }
    }

    /** One tab: [content] labels it; a click runs [onClick]. */
    @JvmStatic
    fun Tab(selected: Boolean, onClick: Function0<Unit>, modifier: Modifier, enabled: Boolean, selectedContentColor: Long,
            unselectedContentColor: Long, interactionSource: MutableInteractionSource?, content: ComposableLambda,
            composer: Composer, changed: Int, defaults: Int) = composer.call {
        // Bits 3, 4 and 5 of [defaults] mark enabled and the two colours as not given: Tab's own
        // defaults (enabled, the content colour) are used for them.
        val selectedColor = if ((defaults and 0x10) != 0) LocalContentColor.current else Color(selectedContentColor.toULong())
        Tab(selected, onClick, modifier, enabled = (defaults and 8) != 0 || enabled,
            selectedContentColor = selectedColor,
            unselectedContentColor = if ((defaults and 0x20) != 0) selectedColor else Color(unselectedContentColor.toULong()),
            interactionSource = interactionSource) {
            content.invoke(this, currentComposer, 0)
        }
    }

    /** [content] clipped to the shape of [params] (unclipped when null). */
    private class ClippedContent(private val params: RichTextParams?, private val content: ComposableLambda) : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) = composer.call {
            Box(if (params == null) Modifier else Modifier.clip(params.shape)) {
                @Suppress("UNCHECKED_CAST")
                (content as @Composable () -> Unit)()
            }
        }
    }
}
