package app.navigation

import app.data.ConversationId
import app.gallery.GalleryRequest

/**
 * What the history screen asks of its host: [callbacks] closes it, [onConversationSelected] opens a
 * conversation, [onListEvent] opens the media viewer, [onListAction] is the list's own close.
 */
class NavigationSource(
    val callbacks: () -> Unit,
    val onConversationSelected: (ConversationId) -> Unit,
    val onListEvent: (GalleryRequest) -> Unit,
    val onListAction: () -> Unit,
)
