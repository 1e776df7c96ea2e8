/*
 * Dialog state that shows the delete confirmation for one conversation;
 * DeleteConversationClickedIntent sets it and ConfirmDeleteIntent or LoadMoreIntent clears it.
 */
package app.grok.recentlydeleted

import app.data.ConversationId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.x.grok.history.settings.recentlydeleted.GrokRecentlyDeletedComponent.DeleteConfirmationDialogState.Visible")
internal data class DeleteConfirmationDialogStateVisible(
    val id: ConversationId,
) : DeleteConfirmationDialogState {
    override fun toString(): String = "Visible(id=$id)"
}
