package app.ui3

import app.result.ApiResult
import results.ifSuccessAwait

object AppHelpers {
    /** Runs [block] on the value of a success, then gives [result] back unchanged. */
    suspend fun <T> ifSuccessAwait(result: ApiResult<T>, block: suspend (T) -> Unit): ApiResult<T> =
        result.ifSuccessAwait(block)
}
