package app.adapter

import app.analytics2.Analytics
import app.result.ApiResult

/**
 * [ApiCallHelper.call] on a client, the block run with the client as its receiver: the history
 * repositories' form, tagged by [method].
 */
suspend fun <C, T> C.call(
    session: Any?,
    analytics: Analytics?,
    method: String,
    block: suspend C.() -> T,
): ApiResult<T> = ApiCallHelper.call(this, session, analytics, method) { it.block() }

/**
 * [ApiCallHelper.call] on a client, the block given the client: the share-link repository's form,
 * tagged by [method].
 */
@JvmName("callWithClient")
suspend fun <C, T> call(
    client: C,
    session: Any?,
    analytics: Analytics?,
    method: String,
    block: suspend (C) -> T,
): ApiResult<T> = ApiCallHelper.call(client, session, analytics, method, block)
