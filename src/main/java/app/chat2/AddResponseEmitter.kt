/*
 * Each invocation emits the fixed AddResponseResponse to a flow collector once, wrapped as a
 * successful ApiResult.
 */
package app.chat2

import app.result.ApiResult
import app.result.ApiResultSuccess
import pellevo.AddResponseResponse
import kotlinx.coroutines.flow.FlowCollector

class AddResponseEmitter(private val response: AddResponseResponse) {
  suspend operator fun invoke(collector: FlowCollector<ApiResult<AddResponseResponse>>) {
    collector.emit(value = ApiResultSuccess(response))
  }
}
