package app.adapter

import kotlinx.coroutines.CoroutineScope

/** Runs one request on a client and makes the caller's result from the reply (ApiCallHelper.executeRequest). */
interface RequestParser<C, Q, R> {
  suspend fun execute(client: C, request: Q, scope: CoroutineScope): R
}
