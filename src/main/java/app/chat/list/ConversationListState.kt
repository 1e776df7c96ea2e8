/*
 * Immutable snapshot of the conversation list screen state. withActiveConversationId returns a
 * copy that changes only the active conversation, and toString prints the fields under the label
 * "Data" rather than the class name.
 */
package app.chat.list

import app.data.ConversationId
import app.modifier.ActionModifier

internal data class ConversationListState(
	val items: ActionModifier<Any>,
	val canLoadMore: Boolean,
	val actionableItem: HistoryListItem?,
	val isDeleteConfirmationVisible: Boolean,
	val activeConversationId: ConversationId?,
) : ConversationListUiState {
	/**
	 * Gives the same result as copy(activeConversationId = ...); passing null clears the active
	 * conversation and leaves the other fields as they are.
	 */
	public fun withActiveConversationId(activeConversationId: ConversationId?): ConversationListState {
		return ConversationListState(
			items = items,
			canLoadMore = canLoadMore,
			actionableItem = actionableItem,
			isDeleteConfirmationVisible = isDeleteConfirmationVisible,
			activeConversationId = activeConversationId,
		)
	}

	public override fun toString(): String {
		return "Data(items=" + items + ", canLoadMore=" + canLoadMore + ", actionableItem=" + actionableItem + ", isDeleteConfirmationVisible=" + isDeleteConfirmationVisible + ", activeConversationId=" + activeConversationId + ")"
	}
}
