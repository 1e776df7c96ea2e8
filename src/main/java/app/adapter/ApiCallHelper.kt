package app.adapter

import app.analytics2.Analytics
import app.result.ApiResult
import app.result.ApiResultError
import app.result.ApiResultSuccess
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Runs one call to the service and turns its outcome into an ApiResult: the block's value, or an
 * ApiResultError naming the operation. Cancellation is passed on, not turned into an error.
 * The session (call) and auth (callApi) slots are the callers' credentials holder; the block gets
 * the client it is to call.
 */
object ApiCallHelper {
  suspend fun <C, T> call(
    client: C,
    session: Any?,
    analytics: Analytics?,
    operationName: String,
    block: suspend (C) -> T,
  ): ApiResult<T> = run(client, operationName, block)

  @JvmName("callApiWithAuth")
  suspend fun <C, T> callApi(
    grpcService: C,
    auth: Any?,
    analytics: Analytics?,
    operationName: String,
    requestBlock: suspend (C) -> T,
  ): ApiResult<T> = run(grpcService, operationName, requestBlock)

  /** Runs block in context; its failure (not cancellation) becomes a failed Result. */
  suspend fun runCatchingWith(context: CoroutineContext, block: suspend CoroutineScope.() -> Any?): Result<Unit> =
    try {
      withContext(context, block)
      Result.success(Unit)
    } catch (e: CancellationException) {
      throw e
    } catch (e: Exception) {
      Result.failure(e)
    }

  private suspend fun <C, T> run(client: C, operationName: String, block: suspend (C) -> T): ApiResult<T> =
    try {
      ApiResultSuccess(block(client))
    } catch (e: CancellationException) {
      throw e
    } catch (e: Exception) {
      ApiResultError("$operationName failed: ${e.message}", e)
    }
}
