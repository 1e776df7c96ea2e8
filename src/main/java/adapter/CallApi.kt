package adapter

import app.adapter.ApiCallHelper
import app.analytics2.Analytics
import app.result.ApiResult

/** ApiCallHelper.callApi as a top-level function: runs [requestBlock] on [grpcService] as [operationName]. */
suspend fun <C, T> callApi(
    grpcService: C,
    auth: Any?,
    analytics: Analytics?,
    operationName: String,
    requestBlock: suspend (C) -> T,
): ApiResult<T> = ApiCallHelper.callApi(grpcService, auth, analytics, operationName, requestBlock)
