/*
 * Starts a video generation by first creating a conversation and then sending one streaming
 * request into it, and returns the results to the caller as a Flow. If the conversation call
 * fails, the work stops there and the flow holds only that error. On success, the post id, the
 * optional reference id and the mode are joined into a prompt. Non-blank speech text becomes a
 * nested model-override map, and both go into the streamed request with the video tool switched
 * on.
 */
package app.imagegen

import app.adapter.ApiCallHelper
import app.analytics2.Analytics
import app.auth.CoroutineContextHolder
import app.result.ApiResult
import app.result.ApiResultError
import app.result.ApiResultSuccess
import app.grok.ClientProvider
import pellevo.AddResponseRequest
import pellevo.AddResponseResponse
import pellevo.CreateConversationRequest
import pellevo.ToolOverrides
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Creates a conversation and sends a streaming video generation request in it.
 */
class VideoGenerationApi(
    private val scope: CoroutineScope,
    private val clientProvider: ClientProvider,
    private val analytics: Analytics,
    private val settings: CoroutineContextHolder,
) {
    suspend fun createVideoGeneration(
        feedImagePostId: String,
        promptContext: String?,
        mode: String?,
        referenceId: String?,
        speechText: String?
    ): Flow<ApiResult<*>> {
        val client = clientProvider.client()

        // The conversation has to exist before the request, because the streamed request is sent
        // into its conversation_id.
        val createConvResult = ApiCallHelper.callApi(client, settings, analytics, "create_conversation") {
            it.CreateConversation().execute(CreateConversationRequest("", true))
        }
        return when (createConvResult) {
            is ApiResultError -> flowOf(createConvResult)
            is ApiResultSuccess -> {
                val conversationId = createConvResult.item.conversation_id

                val fileAttachments = if (promptContext != null) listOf(promptContext) else emptyList()

                // For post "p1", reference "r2" and mode "normal", the prompt becomes "p1 r2
                // --mode=normal"; with no reference it is "p1 --mode=normal".
                val promptBuilder = StringBuilder(feedImagePostId)
                if (referenceId != null) {
                    promptBuilder.append(" $referenceId")
                }
                val prompt = promptBuilder.append(" --mode=$mode").toString()

                // Only override the video model config when there is speech text to send
                val selectedModelJson: Map<String, Any>? = if (speechText != null && !speechText.isBlank()) {
                    val videoGenModelConfig = mapOf(
                        "speechText" to speechText
                    )
                    val modelMap = mapOf(
                        "videoGenModelConfig" to videoGenModelConfig
                    )
                    // With speech text "hi", the result nests as modelConfigOverride → modelMap →
                    // videoGenModelConfig → speechText "hi"; null or blank speech text gives null
                    // instead.
                    mapOf(
                        "modelMap" to modelMap
                    ).let { modelConfig ->
                        mapOf("modelConfigOverride" to modelConfig)
                    }
                } else null

                val client2 = clientProvider.client()

                val toolOverrides = ToolOverrides(video_gen = true)
                val request = AddResponseRequest(
                    conversationId,
                    prompt,
                    "grok-3",
                    "",
                    file_attachments = fileAttachments,
                    tool_overrides = toolOverrides,
                    selected_model_json = selectedModelJson
                )

                // Both branches return a Flow, so callers collect the same way whether the
                // conversation call failed or the stream started.
                ApiCallHelper.callStreamApi(client2, settings, scope, analytics, "send_video_generation_request",
                    request,
                    resultModifier())
            }
        }
    }
}

/**
 * Passes each streamed response through unchanged.
 */
private class resultModifier : (AddResponseResponse) -> AddResponseResponse {

    override fun invoke(value: AddResponseResponse): AddResponseResponse {
        return value
    }

}
