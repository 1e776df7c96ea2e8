package app.adapter

import app.analytics2.Analytics
import app.result.ApiResult

/** [ApiCallHelper.callApi] as a plain function: the repositories' form, tagged by [operationName]. */
suspend fun <C, T> callApi(
    grpcService: C,
    auth: Any?,
    analytics: Analytics?,
    operationName: String,
    requestBlock: suspend (C) -> T,
): ApiResult<T> = ApiCallHelper.callApi(grpcService, auth, analytics, operationName, requestBlock)
