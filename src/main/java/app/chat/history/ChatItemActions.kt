/*
 * Rename, delete and pin or unpin each look up their label in string resources and pass it to one
 * private list row. All three therefore look the same and handle clicks the same way, and the
 * caller decides what each click does.
 */
package app.chat.history

import ai.x.grok.R
import androidx.compose.foundation.clickable
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

// The actions of a history row's sheet (ModalSheetContent kind 0).

@Composable
fun RenameChatItem(onClick: () -> Unit, modifier: Modifier) =
    ChatItemAction(stringResource(R.string.grok_history_rename), onClick, modifier)

/**
 * Like rename, this passes onClick through unchanged, so any confirmation before deleting is up to
 * the caller.
 */
@Composable
fun DeleteChatItem(onClick: () -> Unit, modifier: Modifier) =
    ChatItemAction(stringResource(R.string.grok_history_delete), onClick, modifier)

/** Pins the conversation, or unpins it when [isPinned]. */
@Composable
fun PinChatItem(onClick: () -> Unit, isPinned: Boolean, modifier: Modifier) =
    ChatItemAction(stringResource(if (isPinned) R.string.grok_history_unpin else R.string.grok_history_pin), onClick, modifier)

/**
 * This is shared by all three actions: a single headline row whose click runs onClick.
 */
@Composable
private fun ChatItemAction(label: String, onClick: () -> Unit, modifier: Modifier) {
    ListItem(headlineContent = { Text(label) }, modifier = modifier.clickable(onClick = onClick))
}
