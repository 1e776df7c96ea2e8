package app.selection

import app.data.ConversationId
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The conversation and the model currently selected; analytics events carry their ids.
 */
class ChatSelection {
  /** The selected conversation (ChatController's history sets it through FeedCollector kind 15). */
  val selected = MutableStateFlow<ConversationId?>(null)

  /** The selected conversation as the analytics events read it: a snapshot of [selected]. */
  val conversation: StateFlow<Selected?> get() = MutableStateFlow(selected.value?.let { Selected(it.value) })
  val model = MutableStateFlow<Selected?>(null)

  /** A selected conversation or model, by id. */
  data class Selected(val id: String)
}
