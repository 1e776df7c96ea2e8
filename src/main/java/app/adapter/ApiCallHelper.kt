package app.adapter

import app.analytics2.Analytics
import app.result.ApiResult
import app.result.ApiResultError
import app.result.ApiResultSuccess
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import app.context.CoroutineScopes
import kotlinx.coroutines.withContext
import app.auth.CoroutineContextHolder
import app.grok.GrokStreamRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import pellevo.AddResponseRequest
import pellevo.AddResponseResponse
import pellevo.ChatClient
import pellevo.ModelsClient

/**
 * Runs one call to the service and turns its outcome into an ApiResult: the block's value, or an
 * ApiResultError naming the operation. Cancellation is passed on, not turned into an error.
 * The session (call) and auth (callApi) slots are the callers' credentials holder: as in the
 * streamed call (GrokStreamRequest), a credential is made sure of first (an anonymous user if
 * none); a null holder (the anonymous user's own creation) skips that. The block gets the client
 * it is to call.
 */
object ApiCallHelper {
  /** Launches [block] in [scope]; a null context is the scope's own. */
  fun launchIn(
    scope: CoroutineScope,
    context: CoroutineContext?,
    block: suspend CoroutineScope.() -> Unit,
  ): Job = CoroutineScopes.launch(scope, context, null, block)

  /**
   * Launches [block] in [scope] (coroutines' launch called as a plain function); a null context is
   * the scope's own, [defaults] the caller's default-argument mask.
   */
  fun launch(
    scope: CoroutineScope,
    context: CoroutineContext? = null,
    block: suspend CoroutineScope.() -> Unit,
    defaults: Int = 3,
  ): Job = CoroutineScopes.launch(scope, context, null, block, defaults)

  suspend fun <C, T> call(
    client: C,
    session: Any?,
    analytics: Analytics?,
    operationName: String,
    block: suspend (C) -> T,
  ): ApiResult<T> = run(client, session, operationName, block)

  @JvmName("callApiWithAuth")
  suspend fun <C, T> callApi(
    grpcService: C,
    auth: Any?,
    analytics: Analytics?,
    operationName: String,
    requestBlock: suspend (C) -> T,
  ): ApiResult<T> = run(grpcService, auth, operationName, requestBlock)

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

  /** callApi on the chat client, with only the result type named. */
  @JvmName("callApiOnChat")
  suspend fun <T> callApi(
    grpcService: ChatClient,
    auth: Any?,
    analytics: Analytics?,
    operationName: String,
    requestBlock: suspend (ChatClient) -> T,
  ): ApiResult<T> = run(grpcService, auth, operationName, requestBlock)

  /** callApi on the models client, the slots under the names the model list loader gives them. */
  @JvmName("callApiOnModels")
  suspend fun <T> callApi(
    client: ModelsClient,
    appVersion: Any?,
    deviceId: Analytics?,
    errorMessage: String,
    block: suspend (ModelsClient) -> T,
  ): ApiResult<T> = run(client, appVersion, errorMessage, block)

  /**
   * Sends [request] through [provider] in [scope] and lets [parser] make the result of the reply
   * (a streaming call's chunks folded into one value).
   */
  suspend fun <C, Q, R> executeRequest(
    provider: C,
    grpcService: Any?,
    scope: CoroutineScope,
    analytics: Analytics?,
    operationName: String,
    request: Q,
    parser: RequestParser<C, Q, R>,
  ): ApiResult<R> = run(provider, grpcService, operationName) { parser.execute(it, request, scope) }

  /**
   * Streams the replies to [request] on the chat client's AddResponse call, each as an ApiResult:
   * [modifier] makes each reply into the value the caller gets; a failed call ends the flow with
   * its ApiResultError. The call first makes sure a credential exists (an anonymous user if none).
   */
  fun <R> callStreamApi(
    client: ChatClient,
    auth: CoroutineContextHolder,
    scope: CoroutineScope,
    analytics: Analytics,
    operationName: String,
    request: AddResponseRequest,
    modifier: (AddResponseResponse) -> R,
  ): Flow<ApiResult<*>> =
    flow<Any?> { GrokStreamRequest(client, analytics, operationName, auth, { AddResponse() }, scope, request)(this) }
      .map { result ->
        if (result is ApiResultSuccess<*>) ApiResultSuccess(modifier(result.value as AddResponseResponse)) else result as ApiResult<*>
      }

  private suspend fun <C, T> run(client: C, auth: Any?, operationName: String, block: suspend (C) -> T): ApiResult<T> =
    try {
      (auth as CoroutineContextHolder?)?.awaitReady(0, 3, 1000L)
      ApiResultSuccess(block(client))
    } catch (e: CancellationException) {
      throw e
    } catch (e: Exception) {
      ApiResultError("$operationName failed: ${e.message}", e)
    }
}
