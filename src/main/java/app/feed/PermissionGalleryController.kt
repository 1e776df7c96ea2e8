package app.feed

import app.image.feed.GalleryEvent
import app.image.feed.LocalGalleryState
import app.imagine.GalleryController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The image feed's local gallery over its [PermissionObserver]: the observer's state and effects,
 * and the gallery events run by CameraRollActionHandler in the observer's scope. Created, the
 * gallery starts: the device's photos are read (and followed) while access is granted, and land in
 * the state. Destroying it disposes the observer.
 */
class PermissionGalleryController(private val observer: PermissionObserver) : GalleryController {
    override val galleryState: StateFlow<LocalGalleryState> get() = observer.state

    @Suppress("UNCHECKED_CAST")
    override val galleryEvents: Flow<Any> get() = observer.events as Flow<Any>

    init {
        if (observer.started.compareAndSet(false, true)) {
            observer.scope.launch {
                observer.state.map { it.permissionState.permissionState.isGranted }.distinctUntilChanged()
                    .collect(PermissionStateCollector(observer, 0))
            }
            observer.scope.launch { observer.resource.queryStateFlow.collect(PermissionStateCollector(observer, 1)) }
        }
    }

    override fun onGalleryEvent(event: GalleryEvent) {
        observer.scope.launch { CameraRollActionHandler(observer, event).run() }
    }

    override fun onDestroy() {
        observer.dispose()
    }
}
