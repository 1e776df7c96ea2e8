package app.network

import app.adapter.ApiCallHelper
import app.analytics2.Analytics
import app.result.ApiResult
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** [ApiCallHelper.callApi] in the argument order the profile calls use, tagged by [operationName]. */
suspend fun <C, T> executeApiCall(
    client: C,
    analytics: Analytics?,
    auth: Any?,
    operationName: String,
    block: suspend (C) -> T,
): ApiResult<T> = ApiCallHelper.callApi(client, auth, analytics, operationName, block)

/** Launches [block]; a failure inside it ends the job without failing the scope. */
fun CoroutineScope.launchSafely(block: suspend CoroutineScope.() -> Unit): Job = launch {
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (_: Exception) {
    }
}
