package app.common

import app.result.ApiResultError

/** A failed result for a reply the app cannot use; its cause is an IllegalStateError with [message]. */
fun createError(message: String): ApiResultError = ApiResultError(message, IllegalStateError(message))
