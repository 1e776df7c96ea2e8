/*
 * Derives tooltip visibility from preferences, showing the tooltip only while the seen flag is
 * false.
 */
package app.upload2

import kotlinx.coroutines.flow.update

internal suspend fun ImageFeedComponent.syncTooltip() {
    val seen = preferences.getBoolean("has_seen_image_upload_tooltip")
    _state.update { it.copy(shouldShowImageUploadTooltip = !seen) }
}
