package navigation.deeplink

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because it is sealed, subtypes are decoded by their serial names.
 */
@Serializable
@SerialName("ai.x.navigation.GrokDeepLink")
public sealed interface GrokDeepLink {
    // The link kinds declared beside this file, under the nested names their serial names give.
    public typealias Login = navigation.deeplink.Login
    public typealias Conversation = navigation.deeplink.Conversation
    public typealias Imagine = navigation.deeplink.Imagine
    public typealias VoiceMode = Voice

    /** Opens voice mode. */
    @Serializable
    @SerialName("ai.x.navigation.GrokDeepLink.Voice")
    public data object Voice : GrokDeepLink

    /** A shared link: [id] is its decoded last path segment, [url] the whole link. */
    @Serializable
    @SerialName("ai.x.navigation.GrokDeepLink.Share")
    public data class Share(val id: String, val url: String) : GrokDeepLink

    /** Opens the plans and subscriptions screen. */
    @Serializable
    @SerialName("ai.x.navigation.GrokDeepLink.Subscriptions")
    public data object Subscriptions : GrokDeepLink
}
