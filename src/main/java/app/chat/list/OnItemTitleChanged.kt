/*
 * History event holding a title string; equality and hashing use only that title.
 */
package app.chat.list

data class OnItemTitleChanged(
    val title: String,
) : HistoryEvent
