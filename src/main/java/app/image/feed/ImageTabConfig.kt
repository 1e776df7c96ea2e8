/*
 * Bundles three boolean switches, all false by default, with a default-built VideoGenConfig.
 */
package app.image.feed

import app.analytics2.VideoGenConfig

data class ImageTabConfig(
    val isVoiceModeEnabled: Boolean = false,
    val isEditEnabled: Boolean = false,
    val videoGenConfig: VideoGenConfig = VideoGenConfig(),
    val showGalleryInFeed: Boolean = false
)
