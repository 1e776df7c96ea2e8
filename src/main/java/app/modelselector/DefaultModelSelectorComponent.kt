package app.modelselector

import app.data.ConversationId
import com.arkivanov.decompose.router.slot.SlotNavigation

/** A component that shows the model selector in a dialog slot over its host. */
interface DefaultModelSelectorComponent {
    val dialogManager: SlotNavigation<Any>

    val params: ModelSelectorParams
}

/** What the model selector's host gives it: replaying a conversation with the chosen model. */
fun interface ModelSelectorParams {
    fun onReplayConversation(conversationId: ConversationId)
}

/** The selector's dialog form. */
interface ModelSelectorDialog

/** The selector's bottom-sheet form. */
interface ModelSelectorSheet
