package data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * What the error item of a chat offers: upgrade, sign in, or retry.
 */
@Serializable
@SerialName("ai.x.grok.chat.GrokChatComponent.ErrorAction")
enum class ErrorAction {
    UPGRADE, LOGIN, RETRY
}
