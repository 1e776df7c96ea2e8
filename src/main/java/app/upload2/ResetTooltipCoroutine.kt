/*
 * Marks the upload tooltip as seen in preferences and hides it in state at once.
 */
package app.upload2

import kotlinx.coroutines.flow.update

internal suspend fun ImageFeedComponent.resetTooltip() {
    preferences.putBoolean("has_seen_image_upload_tooltip", true)
    _state.update { it.copy(shouldShowImageUploadTooltip = false) }
}
