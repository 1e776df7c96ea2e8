package app.result.ext

import app.result.ApiResult
import app.result.ApiResultError
import app.result.ApiResultSuccess

/** The same outcome with the success value dropped. */
fun ApiResult<*>.toUnitResult(): ApiResult<Unit> = when (this) {
    is ApiResultSuccess -> ApiResultSuccess(Unit)
    is ApiResultError -> this
}
