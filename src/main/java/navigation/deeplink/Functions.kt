package navigation.deeplink

import imageargs.GrokImageFeedSeedConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The configurations of the root child stack (DefaultChildStack), one per root child. They are
 * saved with the stack and restored by their serial names.
 */
@Serializable
@SerialName("ai.x.navigation.Functions")
public sealed interface Functions

/** The login screen, opened by a login link with its OAuth redirect or session cookie, if any. */
@Serializable
@SerialName("ai.x.navigation.Functions.DefaultLogin")
public data class DefaultLogin(val link: Login? = null) : Functions

/** The screen shown when a second-factor verification could not be started. */
@Serializable
@SerialName("ai.x.navigation.Functions.MfaVerificationFailedState")
public data object MfaVerificationFailedState : Functions

/** The home-and-history pager, with the link it was opened for (chat, voice, share), if any. */
@Serializable
@SerialName("ai.x.navigation.Functions.HomeAndHistory")
public data class HomeAndHistory(val link: GrokDeepLink? = null) : Functions

/**
 * The image feed, with the imagine link's action, if any, and the seed it opens with (a feed re-seeded by another,
 * e.g. on a tapped image: its main media).
 */
@Serializable
@SerialName("ai.x.navigation.Functions.ImageFeed")
public data class ImageFeed(val link: Imagine? = null, val seedConfig: GrokImageFeedSeedConfig = GrokImageFeedSeedConfig()) : Functions

/** The upgrade screen. */
@Serializable
@SerialName("ai.x.navigation.Functions.SuperGrok")
public data class SuperGrok(val args: SuperGrokArgs) : Functions

/**
 * Voice mode over the home-and-history pager: opened by a voice link (the voice notification) or
 * by the conversation's redirect to voice mode.
 */
@Serializable
@SerialName("ai.x.navigation.Functions.VoiceMode")
public data object VoiceMode : Functions
