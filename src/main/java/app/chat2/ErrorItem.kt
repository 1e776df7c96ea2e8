package app.chat2

import app.navigation.deeplink.BaseRequest
import data.ErrorAction
import kotlinx.serialization.Serializable

/**
 * Message and parentResponseId must be present when decoding. The other fields fall back to their
 * defaults.
 */
@Serializable
data class ErrorItem(
    val title: String? = null,
    val message: String,
    val showIcon: Boolean = true,
    val parentResponseId: String,
    val action: ErrorAction? = null,
    val loginRedirectSource: BaseRequest? = null,
)
