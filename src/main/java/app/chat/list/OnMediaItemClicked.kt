/*
 * History event holding a GrokVoiceController item; data-class equality compares that item.
 */
package app.chat.list

data class OnMediaItemClicked(
    val item: GrokVoiceController,
) : HistoryEvent
