/*
 * Loads flags from the image loader and stores them as the state's config.
 */
package app.upload2

import kotlinx.coroutines.flow.update

internal suspend fun ImageFeedComponent.loadUserState() {
    val flags = imageLoader.loadFlags()
    _state.update { it.copy(config = flags) }
}
