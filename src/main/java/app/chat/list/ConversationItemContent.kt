/*
 * Renders one conversation row of a lazy list. It takes the item at the given index and treats the
 * row as selected when the item's id value equals selectedTitle. It keeps select and rename
 * callbacks remembered across recompositions, passes the delete callback through unchanged, and
 * hands everything to ButtonRow.conversationRow. The whole body is skipped when the changed bits
 * say scope and index are unchanged.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.chat.list

import androidx.compose.foundation.lazy.LazyItemScope as a_2
import androidx.compose.runtime.Composer
import functions.Supplier as Callbacks
import kotlin.Function4 as ComposableFunction4
import conversation.HistoryConversationPayload
import keys.StringResourceKey
import kotlinx.collections.immutable.ImmutableList as ItemList
import app.grok.homeandhistory.retrieveString
import buttons.ButtonRow

/**
 * Content lambda for conversation section items.
 */
class ConversationItemContent(
    val items: ItemList<*>,
    val selectedTitle: String?,
    val onSelect: (HistoryConversationPayload) -> Unit,
    val onRename: (HistoryConversationPayload) -> Unit,
    val onDelete: (HistoryConversationPayload) -> Unit,
    val callbacks: Callbacks,
) : ComposableFunction4<a_2, Int, Composer, Int, Unit> {
    override operator fun invoke(
        scope: a_2,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // Bits in 6 describe scope and bits in 0x30 describe index. Each is filled from the
        // composer only when the caller left it empty: 4 or 32 mean changed, 2 or 16 mean
        // unchanged.
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // The 0x93 mask keeps both parameter slots, bit 128 and the low force bit. Only the value
        // 146 (2 + 16 + 128) can skip, so a changed scope or index, or a set force bit, always
        // runs the body.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            val item = items.get(index)
            composer.startReplaceGroup(1032728906)
            // Every item at this index must be a GrokVoiceController; any other type ends
            // composition by throwing.
            if (item !is GrokVoiceController) {
                throw retrieveString(1557334489, composer, false)
            }
            composer.startReplaceGroup(1032940976)
            val conversation = item.historyItem.id
            // A null selectedTitle leaves every row unselected.
            val isSelected = selectedTitle?.let {
                conversation.value == it
            } ?: false

            // Click callbacks are remembered per callback and conversation.
            composer.startReplaceGroup(-1633490746)
            // The non-short-circuit or runs both changed calls on every pass, so the composer
            // reads its slots in the same order each time.
            val selectChanged = composer.changed(onSelect) or composer.changedInstance(conversation)
            var onClick = composer.rememberedValue()
            if (selectChanged || onClick === Composer.Empty) {
                onClick = ConversationCallback(onSelect, conversation, 0)
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceGroup()

            composer.startReplaceGroup(-1633490746)
            val renameChanged = composer.changed(onRename) or composer.changedInstance(conversation)
            var onRenameClick = composer.rememberedValue()
            if (renameChanged || onRenameClick === Composer.Empty) {
                // Rename uses the same callback class with 1 instead of 0 as its last argument,
                // under its own group so the two remembered values stay apart.
                onRenameClick = ConversationCallback(onRename, conversation, 1)
                composer.updateRememberedValue(onRenameClick)
            }
            composer.endReplaceGroup()

            // animateItem on the lazy item scope animates the row when its place in the list
            // changes.
            val modifier = with(scope) { StringResourceKey.instance.animateItem() }
            ButtonRow.conversationRow(
                item,
                isSelected,
                onClick as Callbacks,
                onRenameClick as Callbacks,
                onDelete,
                callbacks,
                modifier,
                composer,
                0,
            )
            composer.endReplaceGroup()
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
