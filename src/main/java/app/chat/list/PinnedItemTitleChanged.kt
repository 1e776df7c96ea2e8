/*
 * Event that carries a new title typed for a pinned item; HistoryComponent sends it to the pinned
 * controller's onTitleChanged.
 */
package app.chat.list

internal data class OnPinnedItemTitleChanged(
    val title: String,
) : HistoryEvent
