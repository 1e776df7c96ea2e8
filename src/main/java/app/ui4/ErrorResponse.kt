/*
 * Serializable Response2 error reply: code and message, type defaulting to ERROR.
 */
package app.ui4

import kotlinx.serialization.Serializable

@Serializable
data class ErrorResponse(
    val type: ResponseType = ResponseType.ERROR,
    val errorCode: ErrorCode,
    val errorMessage: String,

) : Response2
