package navigation.deeplink

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because it is sealed, subtypes are decoded by their serial names.
 */
@Serializable
@SerialName("ai.x.navigation.GrokDeepLink")
public sealed interface GrokDeepLink
