/*
 * Menu sheet state open for one conversation; tapping a row sets it, and restore, delete or
 * RefreshIntent closes it.
 */
package app.grok.recentlydeleted

import app.data.ConversationId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.x.grok.history.settings.recentlydeleted.GrokRecentlyDeletedComponent.MenuSheetState.Visible")
internal data class MenuSheetStateVisible(val id: ConversationId) : MenuSheetState {
    override fun toString(): String = "Visible(id=$id)"
}
