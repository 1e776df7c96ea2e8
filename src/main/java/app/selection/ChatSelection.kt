package app.selection

import app.data.ConversationId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/**
 * The conversation and the model currently selected; analytics events carry their ids.
 */
class ChatSelection {
  val conversation = MutableStateFlow<Selected?>(null)
  val model = MutableStateFlow<Selected?>(null)

  /** The selected conversation by its ConversationId (ChatController's history sets it through FeedCollector kind 15). */
  val selected = SelectedConversation()

  /** The selected conversation's id as it changes: the history lists mark it as active. */
  val state: Flow<ConversationId?> = conversation.map { it?.let { selected -> ConversationId(selected.id) } }

  /** A selected conversation or model, by id. */
  data class Selected(val id: String)

  /** [conversation] read and written as a ConversationId. */
  inner class SelectedConversation {
    var value: ConversationId?
      get() = conversation.value?.let { ConversationId(it.id) }
      set(id) {
        conversation.value = id?.let { Selected(it.value) }
      }
  }
}
