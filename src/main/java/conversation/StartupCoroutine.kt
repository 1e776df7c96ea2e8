/*
 * Refreshes attachment state and clears the error flag, then posts a LogoutRequest toward
 * HomeDestination together with StackPairHandler(1).
 */
package conversation

import app.action.ArrayToListMapper as LogoutRequest
import conversation.ConversationConfig as Destination
import conversation.ConversationConfig.Home as HomeDestination

internal suspend fun ChatViewModel.startupCoroutine(visible: Boolean) {
    this.refreshAttachmentState(visible)
    this.conversationState.clearErrorFlag()
    this.eventBus.post(
        LogoutRequest(4, arrayOf<Destination>(HomeDestination)),
        StackPairHandler(1)
    )
}
