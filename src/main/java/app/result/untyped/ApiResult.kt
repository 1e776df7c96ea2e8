package app.result.untyped

/**
 * The form without a type argument some repositories write (as compiled code shows it): the
 * outcome of a call whose value type the caller does not name.
 */
typealias ApiResult = app.result.ApiResult<*>
