/*
 * Draws one of three fixed lazy-list items chosen by kind: 0 is the empty-history message, 1 is
 * the ButtonRow.ellipsisModeName row, and any other value is the conversations section header. The
 * companion holds shared instances for those three kinds. Each draw is skipped when Compose
 * reports the scope unchanged and the composer is skipping.
 */
package app.chat.list

import ai.x.grok.R
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope as a_2
import androidx.compose.runtime.Composer
import empty.EmptyStates
import keys.StringResourceKey
import app.ui.compose3.StringResources
import buttons.ButtonRow

/**
 * Placeholder content for history sections.
 */
class HistoryPlaceholderContent(
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    override operator fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        val scope = p1 as a_2
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // Scope bits become 4 when the scope changed and 2 when it did not, unless the caller
        // already set bits in 6.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
        // Skipping needs the 0x13-masked bits to equal 18 (2 + 16), which means an unchanged scope
        // and a clear low force bit.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        // Every kind gets the item's animateItem modifier; only the header is not stretched to
        // full width.
        when (kind) {
            0 -> EmptyStates.emptyState(
                R.string.x_lite_grok_history_empty_state_title,
                R.string.x_lite_grok_history_empty_state_text,
                0,
                composer,
                with(scope) { StringResourceKey.instance.animateItem() }.fillMaxWidth(1.0f),
                false,
            )
            1 -> ButtonRow.ellipsisModeName(
                with(scope) { StringResourceKey.instance.animateItem() }.fillMaxWidth(1.0f),
                composer,
                0,
            )
            else -> ButtonRow.sectionHeader(
                StringResources.getStringRes(composer, R.string.x_lite_grok_history_section_conversations),
                with(scope) { StringResourceKey.instance.animateItem() },
                null,
                null,
                composer,
                0,
                12,
            )
        }
        return Unit
    }

    /**
     * CONVERSATIONS_TITLE uses kind 2, which reaches the else branch and draws the section header.
     */
    companion object {
        @JvmField
        val EMPTY_STATE = HistoryPlaceholderContent(0)

        @JvmField
        val LOADING = HistoryPlaceholderContent(1)

        @JvmField
        val CONVERSATIONS_TITLE = HistoryPlaceholderContent(2)
    }
}
