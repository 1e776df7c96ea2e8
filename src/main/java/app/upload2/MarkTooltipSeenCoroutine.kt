/*
 * Records in preferences that the image upload tooltip has been seen.
 */
package app.upload2

internal suspend fun ImageFeedComponent.markTooltipSeen() {
    preferences.putBoolean("has_seen_image_upload_tooltip", true)
}
