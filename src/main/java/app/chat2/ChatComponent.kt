/*
 * Turns chat UI events into controller calls, navigation callbacks, clipboard copies and
 * analytics, and owns the task overlay shown above the chat. The state and session flows come
 * straight from the ChatController, so this class keeps only a pending request id and a focus job
 * of its own. Hooks registered in init tie work to the lifecycle: each resume waits for a focused
 * message and focuses it, and each pause cancels that wait and any pending request. onChatEvent is
 * the single entry point; most branches call the controller directly, while citation opening and
 * sharing are launched in the controller's coroutine scope.
 */
package app.chat2

import android.content.Context
import app.analytics.TaskDispatcher
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvent
import app.core.ChatCallbacks
import app.grok.tasks.TaskOverlayComponent
import G0.TaskOverlayComponentFactory
import G0.TaskOverlayInfo
import app.navigation.deeplink.BaseRequest
import app.ui2.ClipboardUtil
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.doOnPause
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class ChatComponent(
    private val componentContext: ComponentContext,
    private val callbacks: ChatCallbacks,
    private val viewModel: ChatController,
    private val analytics: Analytics,
    private val context: Context,
    overlayFactory: TaskOverlayComponentFactory,
) : ChatViewModel, ComponentContext by componentContext {
    /**
     * When non-null on pause, this id is handed to callbacks.onCancelRequest; nothing in this
     * class clears it afterwards.
     */
    private var pendingRequestId: Long? = null
    /**
     * Holds the focus wait launched on resume so that the next pause or resume can cancel it.
     */
    private var focusJob: Job? = null
    /**
     * Both flows are the controller's own flow objects, so collectors see exactly what the
     * controller emits.
     */
    override val state: StateFlow<ChatRootComponentState> = viewModel.state
    override val sessionState: SharedFlow<ChatSessionAction> = viewModel.sessionState
    /**
     * Created once, at construction, in a child context keyed "overlay"; its dispatcher does
     * nothing for mesh chat events and forwards login to callbacks.onLogin.
     */
    override val overlay: TaskOverlayComponent =
        overlayFactory(
            childContext("overlay"),
            TaskDispatcher(
                meshChatListener = {},
                onLogin = callbacks.onLogin,
            ),
        )

    init {
        // Each resume launches a new wait for the first state with a focused message id. That
        // wait is cancelled on pause and started again on the next resume.
        componentContext.lifecycle.doOnResume {
            // Cancelling first keeps at most one wait alive, so two quick resumes cannot both call
            // focusOnMessageId.
            focusJob?.cancel()
            // The job runs in the controller's scope rather than this component's lifecycle, which
            // is why pause must cancel it by hand.
            focusJob = viewModel.coroutineScope.launch {
                // first() ends the wait after the first matching state, so later focus changes are
                // ignored until the next resume starts a new wait.
                viewModel.state
                    .filter { it.focusedMessageId != null }
                    .first()
                    .focusedMessageId
                    ?.let { viewModel.focusOnMessageId(it) }
            }
        }
        componentContext.lifecycle.doOnPause {
            pendingRequestId?.let { callbacks.onCancelRequest(it) }
            focusJob?.cancel()
            focusJob = null
        }
    }

    override fun onChatEvent(event: ChatEvent) {
        when (event) {
            RateLimitLoginClicked -> callbacks.onLoginRedirect(BaseRequest.RateLimit)

            is MediaClicked -> {
                analytics.log(AnalyticsEvent.CHAT_PHOTOS_OPENED)
                callbacks.onMedia(MediaClickedAction(event.selectedIndex, event.items))
            }

            is UserMediaClicked -> {
                analytics.log(AnalyticsEvent.CHAT_PHOTOS_OPENED)
                callbacks.onMedia(MediaClickedAction(event.selectedIndex, event.items))
            }

            is FollowUpSuggestionClicked -> {
                // A QUERY suggestion is sent as a new question using its label; a missing content
                // or label does nothing.
                val followUp = event.suggestion
                val type = followUp.type
                when (type) {
                    FollowUpType.QUERY -> {
                        val label = followUp.content?.label
                        if (label != null) {
                            viewModel.sendQuestion(label)
                        }
                    }

                    FollowUpType.QUICK_ANSWER, FollowUpType.THINK_HARDER -> {
                        // Steering re-runs the latest message with the chosen model
                        val lastItem = viewModel.messagesState.value.items.lastOrNull()
                        // With no messages there is nothing to steer, so neither the analytics
                        // event nor the retry happens.
                        if (lastItem != null) {
                            val modelId = followUp.modelId
                            viewModel.analytics.log(
                                AnalyticsEvent.CHAT_MODEL_STEERING_SELECTED,
                                lastItem.toAnalyticsParams().plus("steering_model_id" to (modelId ?: "")),
                            )
                            // Retries from the user message of the last item; for QUICK_ANSWER the
                            // third argument is true and the fourth false, and THINK_HARDER is the
                            // reverse.
                            viewModel.retryFromResponse(
                                lastItem.userMessage.id,
                                modelId,
                                type == FollowUpType.QUICK_ANSWER,
                                type == FollowUpType.THINK_HARDER,
                            )
                        }
                    }
                }
            }

            is ReasoningHeaderClicked -> viewModel.updateMessage(event.item) {
                // The new toggle value is the inverse of the item's current toggle state, so each
                // click flips it.
                it.toggleState().not()
            }

            is DeepSearchHeaderClicked -> viewModel.updateMessage(event.item) {
                it.toggleState().not()
            }

            is TaskClicked -> {
                val overlayInfo = TaskOverlayInfo(event.task)
                // The slot is navigated to a fresh overlay for the clicked task; the completion
                // lambda ignores its arguments.
                overlay.slotNavigation.navigate({ overlayInfo }, { _, _ -> })
            }
            EmptyLayout -> viewModel.reset()
            ResetChat -> viewModel.reset()
            is EditMessage -> viewModel.updateMessage(event.item) { false }.also { callbacks.onChatEditRequested(event.item) }
            is MessageClicked -> {
                // The new value is read from event.item before updateMessage runs, not from the
                // lambda's argument.
                val expanded = !event.item.toggleState().value
                viewModel.updateMessage(event.item) { expanded }
            }
            is CopyMessage -> {
                val expanded = !event.item.toggleState().value
                viewModel.updateMessage(event.item) { expanded }
                // Copies the user's own message text, unlike CopyClicked, which copies the agent's
                // reply.
                ClipboardUtil.copyToClipboard(context, null, event.item.userMessage.text)
            }

            is CopyClicked -> {
                analytics.log(AnalyticsEvent.CHAT_COPY_PRESSED, event.messageItem.toAnalyticsParams())
                // If the item has no agent message or text, nothing is copied, but the press is
                // still logged.
                event.messageItem.agentMessage?.text?.let { ClipboardUtil.copyToClipboard(context, null, it) }
            }

            is CitationClicked -> {
                val cardAttachmentId = event.cardAttachmentId
                val item = event.item
                viewModel.analytics.log(AnalyticsEvent.CHAT_CITATION_CLICKED)
                // The log is written before the citation opens, since openCitation runs later in
                // the launched coroutine.
                viewModel.coroutineScope.launch { viewModel.openCitation(item, cardAttachmentId) }
            }

            is RateLimitClicked -> {
                viewModel.updateMessage(event.item) { ChatItem.rateLimit() }
                callbacks.onRateLimitClicked("rateLimit")
            }

            is SurveyValueSubmitted -> {
                val messageItem = event.messageItem
                // A var because choice surveys replace the raw answer with an encoded list before
                // it is logged.
                var value = event.value
                val survey = event.element

                val agentMsg = event.messageItem.agentMessage
                if (agentMsg != null) {
                    val statsigSurveyName = agentMsg.survey?.statsigSurveyName
                    if (statsigSurveyName != null) {
                        // Choice answers are logged as every option with its selected flag
                        when (survey) {
                            is SurveyChoiceList -> {
                                // For choices a, b, c and value "b", this gives three entries with
                                // only b flagged as selected, encoded below as a JSON array.
                                val selection = survey.choices.map { SurveySelectedValue(it.id, it.id == value) }
                                value = Json.encodeToString(ListSerializer(SurveySelectedValue.serializer()), selection)
                            }
                            is SurveyOptionList -> {
                                val selection = survey.options.map { SurveySelectedValue(it.id, it.id == value) }
                                value = Json.encodeToString(ListSerializer(SurveySelectedValue.serializer()), selection)
                            }
                            is SurveyFreeText -> Unit
                        }

                        // The survey's own name is the event name; a missing agent message or
                        // survey name skips logging but not the update below.
                        viewModel.analytics.log(
                            statsigSurveyName,
                            mapOf("type" to survey.type, "id" to survey.id, "value" to value),
                        )
                    }
                }
                // The message is always marked as submitted for this element, whether or not
                // anything was logged.
                val elementId = survey.id
                viewModel.updateMessage(messageItem) {
                    ItemsAction.surveySubmitted(elementId = elementId)
                }
            }

            is ShareConversationClicked -> event.conversationId?.let {
                analytics.log(AnalyticsEvent.CHAT_SHARE_PRESSED, event.messageItem.toAnalyticsParams())
                event.messageItem.agentMessage?.id?.let { responseId ->
                    viewModel.coroutineScope.launch { viewModel.shareConversation(it, responseId) }
                }
            }

            is RegenerateClicked -> {
                analytics.log(AnalyticsEvent.CHAT_REGENERATE_PRESSED, event.messageItem.toAnalyticsParams())
                // Regenerate retries from the agent's parent response with no model and both flags
                // false; a missing agent message or parent id does nothing beyond logging.
                event.messageItem.agentMessage?.parentResponseId?.let {
                    viewModel.retryFromResponse(it, null, false, false)
                }
            }

            is FeedbackClicked -> {
                // A null feedback skips all logging, but updateMessage below still runs with it.
                event.feedback?.let { feedback ->
                    val params = event.messageItem.toAnalyticsParams()
                    val feedbackAnalytics = viewModel.feedbackLogger.analytics
                    when (feedback) {
                        is Feedback.NegativeFeedback -> {
                            feedbackAnalytics.log(AnalyticsEvent.CHAT_NEGATIVE_FEEDBACK_PRESSED, params)
                            // plus returns a new map, so params itself stays without the category
                            // for the other branches.
                            params.plus("negative_feedback_category" to feedback.categoryName)
                                .let { extendedParams ->
                                    when (feedback) {
                                        is Feedback.TextFeedback -> {
                                            feedbackAnalytics.log(
                                                AnalyticsEvent.CHAT_NEGATIVE_FEEDBACK_TELL_US_MORE,
                                                extendedParams
                                                    .plus("negative_feedback_message" to feedback.message)
                                            )
                                        }

                                        else -> feedbackAnalytics.log(
                                            AnalyticsEvent.CHAT_NEGATIVE_FEEDBACK_ACTION,
                                            extendedParams
                                        )
                                    }
                                }
                        }

                        Feedback.HistoryEvent -> {
                            feedbackAnalytics.log(AnalyticsEvent.CHAT_POSITIVE_FEEDBACK_PRESSED, params)
                        }
                    }
                }
                viewModel.updateMessage(event.messageItem) { event.messageItem.updateFeedback(event.feedback) }
            }
        }
    }
}
