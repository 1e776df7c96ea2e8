package app.selection

import app.data.ConversationId
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The conversation and the model currently selected; analytics events carry their ids.
 */
class ChatSelection {
  val conversation = MutableStateFlow<Selected?>(null)
  val model = MutableStateFlow<Selected?>(null)

  /** The selected conversation by its ConversationId (ChatController's history sets it through FeedCollector kind 15). */
  val selected = SelectedConversation()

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
