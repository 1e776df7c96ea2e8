package app.result.typed

/**
 * The two-argument form some repositories write: the outcome of a call with its error type named
 * beside it. The error is always a Throwable carried by app.result.ApiResultError, so this is
 * app.result.ApiResult itself.
 */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias ApiResult<T, E> = app.result.ApiResult<T>
