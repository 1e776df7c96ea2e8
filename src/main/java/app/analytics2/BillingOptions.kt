package app.analytics2

import app.model.ModelIdentifier

/**
 * The remote config the app reads: offers, banners, voice and conversation defaults and feature
 * gates; implemented by GrokConfig and, waiting for setup first, GrokAnalyticsImpl. isEnabled,
 * getFlag, isFlagEnabled and fetchFlag are the names callers also use for isFeatureEnabled.
 */
interface BillingOptions {
  suspend fun getSuperGrokOffers(): SuperGrokOffers

  suspend fun getTrafficBanner(): TrafficBannerConfig

  suspend fun getVoiceModeConfig(): GrokVoiceRemoteConfig

  /** The name the voice repository uses for getVoiceModeConfig. */
  suspend fun fetchConfig(): GrokVoiceRemoteConfig = getVoiceModeConfig()

  suspend fun getConversationDefaults(): ConversationDefaults

  /** The name the conversation repository uses for getConversationDefaults. */
  suspend fun conversationDefaults(): ConversationDefaults = getConversationDefaults()

  suspend fun isFeatureEnabled(flag: RateLimitFlag): Boolean

  suspend fun getState(): List<ModelIdentifier>

  suspend fun getModels(): List<EventOutputs>

  suspend fun getFlexibleInputs(modelIds: List<ModelIdentifier>): List<FlexibleInput>

  suspend fun getHiddenModels(): List<ModelIdentifier>

  suspend fun getMediaVideoModes(): VideoGenConfig

  suspend fun getIntParameter(controller: GrokVoiceController, defaultValue: Int): Int

  /** The name the satisfaction flows use for getIntParameter. */
  suspend fun fetchInt(controller: GrokVoiceController, defaultValue: Int): Int = getIntParameter(controller, defaultValue)

  suspend fun getScopedIntParameter(group: ConfigGroup, controller: GrokVoiceController, defaultValue: Int): Int

  /** The name the upload repository uses for getScopedIntParameter. */
  suspend fun getConfigValue(group: ConfigGroup, controller: GrokVoiceController, defaultValue: Int): Int =
    getScopedIntParameter(group, controller, defaultValue)

  suspend fun isEnabled(flag: RateLimitFlag): Boolean = isFeatureEnabled(flag)

  suspend fun getFlag(flag: RateLimitFlag): Boolean = isFeatureEnabled(flag)

  suspend fun isFlagEnabled(flag: RateLimitFlag): Boolean = isFeatureEnabled(flag)

  suspend fun fetchFlag(flag: RateLimitFlag): Boolean = isFeatureEnabled(flag)

  suspend fun videoGenConfig(): VideoGenConfig = getMediaVideoModes()
}
