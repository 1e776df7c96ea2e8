package app.search

import app.adapter.ApiCallHelper
import app.analytics2.Analytics
import app.auth.CoroutineContextHolder
import app.imagegen.instantToDuration
import app.result.ApiResult
import pellevo.ChatClient

/**
 * The search repository's names for the two slots of the service call helper
 * ([ApiCallHelper.call]): the callers' credentials holder and their analytics.
 */
internal typealias RetriableMethodRetryPolicy = CoroutineContextHolder
internal typealias CallDispatcher = Analytics

/** [ApiCallHelper.call] on this client in the search repository's form, tagged by [opContext]. */
internal suspend fun <T> ChatClient.executeRetriableCall(
    retryPolicy: RetriableMethodRetryPolicy,
    dispatcher: CallDispatcher,
    opContext: String,
    block: suspend (ChatClient) -> T,
): ApiResult<T> = ApiCallHelper.call(this, retryPolicy, dispatcher, opContext, block)

/** A service timestamp as the search items keep it. */
internal fun instantToDuration(instant: java.time.Instant) = instant.instantToDuration()
