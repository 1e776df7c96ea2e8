package app.feed

import app.analytics2.BillingOptions
import app.analytics2.RateLimitFlag
import app.image.feed.ImageTabConfig

class FeatureFlagsLoader(val flagProvider: BillingOptions) {

    /**
     * Each flag is read once per call. The returned config is a snapshot and does not follow later
     * flag changes.
     */
    suspend fun loadFlags(): ImageTabConfig {
        return ImageTabConfig(
            voiceModeEnabled = flagProvider.isEnabled(RateLimitFlag.ANDROID_IMAGE_TAB_VOICE_MODE_ENABLED),
            editEnabled = flagProvider.isEnabled(RateLimitFlag.ANDROID_IMAGE_TAB_EDIT_ENABLED),
            galleryInFeedEnabled = flagProvider.isEnabled(RateLimitFlag.ANDROID_IMAGINE_GALLERY_IN_FEED_ENABLED),
            videoGenConfig = flagProvider.videoGenConfig()
        )
    }
}
