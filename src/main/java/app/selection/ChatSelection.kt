package app.selection

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The conversation and the model currently selected; analytics events carry their ids.
 */
class ChatSelection {
  val conversation = MutableStateFlow<Selected?>(null)
  val model = MutableStateFlow<Selected?>(null)

  /** A selected conversation or model, by id. */
  data class Selected(val id: String)
}
