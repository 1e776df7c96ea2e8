package app.navigation

import app.data.ConversationId
import app.gallery.GalleryRequest

/** The history list's callbacks over its host's: a row opens its conversation, a media row the viewer. */
class HistoryListCallbacks(
    private val onConversationSelected: (ConversationId) -> Unit,
    private val onMediaSelected: (GalleryRequest) -> Unit,
    private val onClosed: () -> Unit,
    private val kind: Int,
) : HistoryCallbacks {
    override fun onItemSelected(id: ConversationId) = onConversationSelected(id)

    override fun onMediaSelected(request: GalleryRequest) = onMediaSelected.invoke(request)

    override fun onClose() = onClosed()
}
