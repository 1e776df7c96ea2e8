package results

import app.result.ApiResult
import app.result.ApiResultSuccess

/** Runs [block] with the value of a success and passes the result on unchanged. */
suspend fun <T> ApiResult<T>.ifSuccessAwait(block: suspend (T) -> Unit): ApiResult<T> {
    if (this is ApiResultSuccess) block(value)
    return this
}

/** The outcome without its value: a success becomes ApiResultSuccess(Unit), an error stays. */
fun ApiResult<*>.finalizeResult(): ApiResult<Unit> = when (this) {
    is ApiResultSuccess -> ApiResultSuccess(Unit)
    else -> this as ApiResult<Unit>
}
