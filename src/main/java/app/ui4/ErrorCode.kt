package app.ui4

import kotlinx.serialization.Serializable

/** The error code of an ErrorResponse; RuntimeUtils.toErrorCode maps it by ordinal. */
@Serializable
enum class ErrorCode {
    INVALID_ARGUMENT,
    NETWORK_ERROR,
    IMAGE_QUERY_REJECTED,
    RATE_LIMIT_EXCEEDED,
}
