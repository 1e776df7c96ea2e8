package app.modelselector

import app.data.ConversationId
import com.arkivanov.decompose.router.slot.SlotNavigation

/**
 * ActionDispatcher kind 8's target, the task overlay (history.FunctionReferenceAdapter case 1 hands
 * it): a tapped run's conversation dismisses the overlay's slot, then goes to the overlay's owner.
 */
typealias DefaultModelSelectorComponent = G0.DefaultTaskOverlayComponent

val DefaultModelSelectorComponent.dialogManager: SlotNavigation<*> get() = slotNavigation

/** The owner's conversation callback: the Function1 that TaskDispatcher kind 10 keeps as its receiver. */
@Suppress("UNCHECKED_CAST")
val DefaultModelSelectorComponent.params get() = ModelSelectorParams { (factoryContext.receiver as (Any?) -> Any?)(it) }

/** What the model selector's host gives it: replaying a conversation with the chosen model. */
fun interface ModelSelectorParams {
    fun onReplayConversation(conversationId: ConversationId)
}

/** The selector's dialog form. */
interface ModelSelectorDialog

/** The selector's bottom-sheet form. */
interface ModelSelectorSheet
