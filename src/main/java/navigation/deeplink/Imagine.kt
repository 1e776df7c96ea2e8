/*
 * Deep-link variant whose action defaults to null, so input lacking it still decodes.
 */
package navigation.deeplink

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.navigation.GrokDeepLink.Imagine")
public data class Imagine(val action: ImagineAction? = null) : GrokDeepLink
