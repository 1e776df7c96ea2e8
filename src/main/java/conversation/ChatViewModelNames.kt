package conversation

import app.chat2.ChatController
import app.chat2.GrokConversationState
import app.data.ConversationId
import com.arkivanov.decompose.router.stack.StackNavigator
import kotlinx.coroutines.flow.StateFlow

// The conversation page and its chat controller under the names the page's start and sync jobs
// (StartupCoroutine, SyncCoroutine) use.

/** The page's chat controller. */
internal val ChatViewModel.conversationState: ChatController get() = getConversationState()

/** The page's child-stack navigation (Chat and Home). */
internal val ChatViewModel.eventBus: StackNavigator<ConversationConfig> get() = events

/** The input's reset: visibility, the attachment menu's flag, no pending prompt. */
internal suspend fun ChatViewModel.refreshAttachmentState(showInput: Boolean) = resetInputState(showInput)

/** Navigates the stack with an untyped transformer and completion callback (the jobs' forms). */
@Suppress("UNCHECKED_CAST")
internal fun StackNavigator<ConversationConfig>.post(transformer: (List<ConversationConfig>) -> Any?, onComplete: (Any?, Any?) -> Any?) {
    navigate({ transformer(it) as List<ConversationConfig> }) { newStack, oldStack -> onComplete(newStack, oldStack) }
}

/** The chat's state: its messages and the conversation it shows. */
internal val ChatController.modelSelectorFlow: StateFlow<GrokConversationState> get() = stateHolder

/** Drops the chat shown (messages, conversation id, error) for a new one. */
internal fun ChatController.clearErrorFlag() = reset()

/** Loads the conversation [conversationId] into the chat. */
internal fun ChatController.selectConversation(conversationId: String) = loadConversation(ConversationId(conversationId))

/**
 * openConversation in the load job's form (ChatLoadAction): the conversation id as a string and
 * fromUser; [mask] is the defaults mask of that three-argument call, whose one form (4) leaves
 * resetInput at its default.
 */
internal fun ChatViewModel.startChat(conversationId: String, fromUser: Boolean, @Suppress("UNUSED_PARAMETER") mask: Int) =
    openConversation(ConversationId(conversationId), fromUser)
