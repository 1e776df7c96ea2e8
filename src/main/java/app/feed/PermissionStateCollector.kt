/*
 * Applies one kind of update to a PermissionObserver, chosen by kind at construction. Kind 0
 * switches media observation on or off, kind 1 stores the latest photo list, and any other kind
 * resolves the permission again into state. Each value is cast to the type its kind expects, so a
 * value of another type throws.
 */
package app.feed

import app.image.feed.LocalGalleryState
import app.imagegen.LocalImageSource
import kotlinx.coroutines.flow.FlowCollector

class PermissionStateCollector(
    val owner: PermissionObserver,
    val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val enabled = value as Boolean
                val source = owner.resource
                if (enabled) {
                    // getAndSet lets only a true that arrives while the flag is clear query the
                    // images, publish them and register the observer; further true values change
                    // nothing.
                    if (!source.observerRegistered.getAndSet(true)) {
                        val photos = source.queryImages()
                        val flow = source.queryStateFlow
                        flow.value = photos
                        // Passing true also watches URIs that descend from the content URI.
                        source.context.contentResolver.registerContentObserver(
                            LocalImageSource.CONTENT_URI,
                            true,
                            source.mediaObserver
                        )
                    }
                } else {
                    source.unregisterObserver()
                }
            }
            1 -> {
                val photos = value as List<String>
                val state = owner.state
                while (true) {
                    val current = state.value
                    if (state.compareAndSet(current, current.copy(latestPhotos = photos))) {
                        return
                    }
                }
            }
            else -> {
                val state = owner.state
                var current: LocalGalleryState
                // Uses the same retry as kind 1, written as a do-while: it rereads the state until
                // compareAndSet succeeds.
                do {
                    current = state.value
                } while (!state.compareAndSet(
                        current,
                        current.copy(
                            permissionState = current.permissionState.copy(
                                permissionState = owner.resolvePermissionState()
                            )
                        )
                    )
                )
            }
        }
    }
}
