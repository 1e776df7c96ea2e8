/*
 * Runs a submit step as a resumable state machine, invoked with a scope and continuation, where
 * label records where to resume. It first awaits settings.isConnected. A null result sends
 * SubmitDeferred(mode) to the event channel and a false result sends SubmitBlocked. A true result
 * starts ChatViewModelCoroutine, sends the query through ChatController.sendQuestion, and clears
 * the input with a retry-until-c loop. When editing, the conversation is first cut at the edited
 * message and an edit event is tracked before sending.
 */
package conversation

import app.analytics2.Analytics
import app.analytics2.AnalyticsEvent
import app.grok.compose.GrokComposeHelpers
import app.chat2.ChatController
import app.chat2.ChatUiItem
import app.chat2.GrokConversationState

/**
 * viewModel and mode are copied into each fresh instance by create.
 */
class QuerySubmitCoroutine(
    @JvmField val viewModel: ChatViewModel,
    @JvmField val mode: ActiveSpeaker,
    completion: He.c_2?,
) : Je.j_2(2, completion), Function2<app.context.A_2, He.c_2, Any?> {
    /**
     * 0 is the start state, 1 resumes after isConnected, and 2 and 3 resume after the deferred and
     * blocked sends; any other value throws.
     */
    @JvmField
    var label = 0

    override fun create(value: Any?, completion: He.c_2): He.c_2 {
        return QuerySubmitCoroutine(viewModel, mode, completion)
    }

    /**
     * Each invoke builds a new instance via create and runs it from label 0 with Unit.
     */
    override fun invoke(p1: app.context.A_2, p2: He.c_2): Any? {
        return (create(p1, p2) as QuerySubmitCoroutine).invokeSuspend(Unit)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val suspended = Ie.a_2.COROUTINE_SUSPENDED
        val enabledResult: Any?
        when (label) {
            0 -> {
                // q5.a_2.H(result) is called at every resume point before result is used.
                q5.a_2.H(result)
                val settings = viewModel.settings
                // label is set before the call so that, if it suspends, resumption enters case 1
                // with result holding the Boolean?.
                label = 1
                enabledResult = settings.isConnected(this)
                if (enabledResult === suspended) return suspended
            }
            1 -> {
                q5.a_2.H(result)
                enabledResult = result
            }
            2 -> {
                q5.a_2.H(result)
                // Nothing follows a completed deferred or blocked send.
                return Unit
            }
            3 -> {
                q5.a_2.H(result)
                return Unit
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        // A value that is not a Boolean or null throws ClassCastException here.
        val enabled = enabledResult as Boolean?
        when (enabled) {
            null -> {
                val channel = viewModel.getEventChannel()
                val event = SubmitDeferred(mode)
                label = 2
                if (channel.n(this, event) === suspended) return suspended
            }
            false -> {
                val channel = viewModel.getEventChannel()
                val event = SubmitBlocked
                label = 3
                if (channel.n(this, event) === suspended) return suspended
            }
            true -> {
                // This launch happens before the send, and its return value is not kept.
                app.context.D_2.B(viewModel.coroutineScope, null, null, ChatViewModelCoroutine(viewModel, null), 3)
                // The BackdropKey reset subscription is registered only when mode's
                // DrawScopeInstance is BACKDROP.
                if (mode.DrawScopeInstance == LayoutMode.BACKDROP) {
                    val key = BackdropKey
                    val resetJob = StateResetJob(key, 1)
                    val handler = BackdropHandler(3)
                    viewModel.eventBus.subscribe(resetJob, handler)
                }
                val editingMessageId = (viewModel.getConversationState().getValue() as ChatInputState).editingMessageId
                val currentState = viewModel.getConversationState().getValue() as ChatInputState
                // The edit path needs a non-null editingMessageId and bf.n_2.l0(query) false;
                // otherwise the plain send below runs with a null id and 60.
                if (currentState.editingMessageId != null && !bf.n_2.l0(currentState.query)) {
                    if (editingMessageId != null) {
                        val chat = viewModel.getConversationFlow()
                        val query = (viewModel.getConversationState().getValue() as ChatInputState).query
                        val attachments =
                            (viewModel.getConversationState().getValue() as ChatInputState).fileAttachments
                        // Any pending job is passed to d(null) before the message list is changed.
                        chat.pendingJob?.d(null)
                        // truncate at edited message
                        val conversationState = chat.state
                        val messages = (conversationState.getValue() as GrokConversationState).messages
                        // index ends at the first item whose agent or user message id matches, or
                        // at -1 when none does.
                        var index = 0
                        val iterator = messages.listIterator(0)
                        while (true) {
                            if (!iterator.hasNext()) {
                                index = -1
                                break
                            }
                            val item = iterator.next() as ChatUiItem
                            val agentMessage = item.agentMessage
                            if ((if (agentMessage != null) agentMessage.id else null) == editingMessageId ||
                                item.userMessage.id == editingMessageId
                            ) {
                                break
                            }
                            index++
                        }
                        // For 5 messages with a match at 1, droppedCount is 2 and 3 goes to
                        // De.r_2.m0. With no match, droppedCount is 0 and the full size is passed.
                        val droppedCount = index + 1
                        val remaining = GrokComposeHelpers.toImmutableList(
                            De.r_2.m0(
                                (conversationState.getValue() as GrokConversationState).messages.size - droppedCount,
                                (conversationState.getValue() as GrokConversationState).messages
                            )
                        )
                        // The copy with remaining is retried against a fresh getValue() until
                        // c(current, copy) returns true; 12278 is passed as given.
                        var current: Any?
                        do {
                            current = conversationState.getValue()
                        } while (!conversationState.c(
                                current,
                                GrokConversationState.copy(
                                    current as GrokConversationState, remaining, null, null, true, false, null,
                                    false, false, false, false, true, 12278
                                )
                            )
                        )
                        val event = AnalyticsEvent.CHAT_MESSAGE_EDITED
                        Analytics.track(chat.analytics, event, null, null, 14)
                        // query and attachments are read before truncation and sent with
                        // editingMessageId and 56.
                        ChatController.sendQuestion(chat, query, attachments, editingMessageId, 56)
                    } else {
                        viewModel.setIsLoading(true)
                        ChatController.sendQuestion(
                            viewModel.getConversationFlow(),
                            (viewModel.getConversationState().getValue() as ChatInputState).query,
                            (viewModel.getConversationState().getValue() as ChatInputState).fileAttachments,
                            null,
                            60
                        )
                    }
                } else {
                    ChatController.sendQuestion(
                        viewModel.getConversationFlow(),
                        (viewModel.getConversationState().getValue() as ChatInputState).query,
                        (viewModel.getConversationState().getValue() as ChatInputState).fileAttachments,
                        null,
                        60
                    )
                }
                // clear the input after sending
                val inputState = viewModel.getConversationState()
                // This runs after any of the three sends. The copy sets the query to "" and passes
                // De.C_2.x, retrying until c succeeds.
                var currentInput: Any?
                do {
                    currentInput = inputState.getValue()
                } while (!inputState.c(
                        currentInput,
                        ChatInputState.copy(
                            currentInput as ChatInputState, "", false, false, De.C_2.x, false, false, null, false,
                            null, false, 950
                        )
                    )
                )
            }
        }
        return Unit
    }
}
