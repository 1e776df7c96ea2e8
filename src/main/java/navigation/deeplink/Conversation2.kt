/*
 * Deep-link variant holding a conversation id, serialized under a nested GrokDeepLink name.
 */
package navigation.deeplink

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.navigation.GrokDeepLink.Conversation")
public data class Conversation(val id: String) : GrokDeepLink
