/*
 * Each invocation emits one successful result, wrapping the fixed AddResponseResponse in a
 * CreateConversationAndRespondResponseChunk so it matches the create-conversation stream's element
 * type.
 */
package app.chat2

import app.result.ApiResult
import app.result.ApiResultSuccess
import pellevo.AddResponseResponse
import pellevo.CreateConversationAndRespondResponseChunk
import kotlinx.coroutines.flow.FlowCollector

class CreateConversationEmitter(private val response: AddResponseResponse) {
  suspend operator fun invoke(
    collector: FlowCollector<ApiResult<CreateConversationAndRespondResponseChunk>>
  ) {
    collector.emit(
      value = ApiResultSuccess(CreateConversationAndRespondResponseChunk(response))
    )
  }
}
