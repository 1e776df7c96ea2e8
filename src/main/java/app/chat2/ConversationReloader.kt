/*
 * Reloads one conversation into the controller's state. It first marks the state as loading and
 * refreshes the haptic and feature-flag settings, then loads the conversation from the store. On
 * success it either keeps the cached messages when nothing changed, or replaces them; if the last
 * user message still has an active in-flight response, it reconnects and streams that response
 * into the state through handleStreamState. A gRPC NOT_FOUND error resets the controller, and any
 * other error sends ReloadFailed. Every path except the reconnect clears the loading indicator
 * itself.
 */
package app.chat2

import app.analytics2.RateLimitFlag as AnalyticsFlags
import app.result.ApiResultError
import app.result.ApiResultSuccess
import app.camera.provider.HapticPreferences
import app.data.ConversationId
import app.log.debugD
import app.log.log
import app.log.logE
import app.log.logI
import com.squareup.wire.GrpcException
import com.squareup.wire.GrpcStatus
import pellevo.ResponseStatus
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

class ConversationReloader(
  private val controller: ChatController,
  private val conversationId: ConversationId
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    val current = controller.state.value
    // The cast throws ClassCastException unless authProvider also implements HapticPreferences.
    val grokHapticEnabled =
      (controller.authProvider as HapticPreferences).isGrokHapticEnabled()
    val buttonHapticEnabled =
      controller.authProvider.isButtonHapticEnabled()
    val chartJsEnabled =
      controller.featureFlags.isEnabled(AnalyticsFlags.ANDROID_CHARTJS_ENABLED)
    val scrollToBottomByDefault =
      controller.featureFlags.isEnabled(AnalyticsFlags.ANDROID_SCROLL_TO_BOTTOM_BY_DEFAULT)

    // This is written before the load, so the loading indicator and the new conversation id are
    // visible while the store call suspends.
    controller.state.value =
      current.copy(
        conversationId = conversationId,
        isButtonVibrationEnabled = buttonHapticEnabled,
        isGrokVibrationEnabled = grokHapticEnabled,
        isAutoScrollToBottomEnabled = scrollToBottomByDefault,
        isChartJsEnabled = chartJsEnabled,
        showLoadingIndicator = true
      )
    when (val result = controller.store.loadConversation(conversationId)) {
      is ApiResultSuccess -> {
        val response = result.data
        logI { "Reloaded conversation $conversationId Success: ${response.messages.size} messages" }
        val lastItem = controller.state.value.messages.lastOrNull()
        // The conversation counts as unchanged only if the message counts match, the last items
        // are equal and nothing is in flight. For example, 5 cached messages and 5 loaded ones
        // with an equal last item keep the cached list and only hide the indicator.
        if (
          response.messages.size == controller.state.value.messages.size &&
            lastItem == response.messages.lastOrNull() &&
            response.inFlightMessages.isEmpty()
        ) {
          controller.state.value = controller.state.value.copy(showLoadingIndicator = false)
          return
        }
        response.messages.toImmutableList().apply {
          val state = controller.state.value
          // previousResponseId comes from the agent message of the last loaded message, and is
          // empty when either of them is missing.
          controller.state.value =
            state.copy(
              messages = this,
              conversationId = conversationId,
              previousResponseId = lastOrNull()?.agentMessage?.id.orEmpty()
            )
          if (response.inFlightMessages.isNotEmpty()) {
            // Only an in-flight response whose parent is the last loaded user message is
            // considered, and any others are dropped.
            val inFlightMessage =
              response.inFlightMessages
                .firstOrNull { it.parent_response_id == response.messages.lastOrNull()?.userMessage?.id }
            // Reconnect to a response that is still active for the last user message.
            if (inFlightMessage != null && inFlightMessage.status == ResponseStatus.RESPONSE_STATUS_ACTIVE) {
              log { "Attempt re-connect inFlightMessage: $inFlightMessage" }
              val responseId = inFlightMessage.response_id
              log { "Attempt re-connect responseId: $responseId" }
              controller.state.update { it.copy(isStreaming = true, showLoadingIndicator = true) }
              // collect suspends until the reconnect stream ends, and the return that follows
              // skips clearing the indicator below.
              controller.store
                .reconnectResponse(responseId)
                .map { it.mapToState(controller) }
                .collect { handleStreamState(it, controller, scope) }
              return
            }
            debugD("Drop re-connect inFlightMessage: $inFlightMessage")
          }
          controller.state.value = controller.state.value.copy(showLoadingIndicator = false)
          log { "ReLoaded conversation $conversationId: $size messages completed" }
        }
      }
      is ApiResultError -> {
        controller.state.value = controller.state.value.copy(showLoadingIndicator = false)
        val error = result.error
        // NOT_FOUND resets the controller instead of sending ReloadFailed; the indicator was
        // already cleared above.
        if ((error as? GrpcException)?.grpcStatus == GrpcStatus.NOT_FOUND) {
          log { "Conversation not found: ${conversationId.value}" }
          controller.reset()
          return
        }
        controller.events.send(ReloadFailed)
        logE("Failed to reload conversation: ${error.message}")
      }
    }
  }
}
