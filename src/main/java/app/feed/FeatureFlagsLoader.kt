/*
 * Builds the image tab's configuration from three feature flags and the video generation config,
 * queried from the provider on every call with no caching.
 */
package app.feed

import app.analytics2.BillingOptions
import app.analytics2.RateLimitFlag
import app.image.feed.ImageTabConfig

class FeatureFlagsLoader(val flagProvider: BillingOptions) {

    suspend fun loadFlags(): ImageTabConfig {
        return ImageTabConfig(
            isVoiceModeEnabled = flagProvider.isEnabled(RateLimitFlag.ANDROID_IMAGE_TAB_VOICE_MODE_ENABLED),
            isEditEnabled = flagProvider.isEnabled(RateLimitFlag.ANDROID_IMAGE_TAB_EDIT_ENABLED),
            showGalleryInFeed = flagProvider.isEnabled(RateLimitFlag.ANDROID_IMAGINE_GALLERY_IN_FEED_ENABLED),
            videoGenConfig = flagProvider.videoGenConfig()
        )
    }
}
