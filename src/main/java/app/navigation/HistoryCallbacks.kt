package app.navigation

import app.data.ConversationId
import app.gallery.GalleryRequest
import conversation.HistoryConversationPayload

/** What the history screen asks of its parent: open a conversation or the media viewer, or close. */
interface HistoryCallbacks {
    fun onItemSelected(id: ConversationId)

    fun onItemSelected(payload: HistoryConversationPayload) = onItemSelected(payload.conversationId)

    fun onMediaSelected(request: GalleryRequest)

    fun onClose()
}
