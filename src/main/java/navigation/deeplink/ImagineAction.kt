/*
 * Sealed, serializable family of actions an Imagine link can carry; VideoFromImage implements it
 * with one image URI string.
 */
package navigation.deeplink

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.navigation.GrokDeepLink.Imagine.Action.VideoFromImage")
public data class VideoFromImage(val imageUri: String) : ImagineAction

@Serializable
@SerialName("ai.x.navigation.GrokDeepLink.Imagine.Action")
public sealed interface ImagineAction
