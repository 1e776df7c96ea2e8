// Stands in for coil 3's AsyncImagePainter state (io.coil-kt.coil3 coil-compose, whose Android artifact is
// not served here; see coil3/ImageLoader.kt): a successful load's result, the shape the app's
// onSuccess callbacks read (app.callbacks.StateSetterFunction kinds 2/22 keep its memory-cache key).
package coil3.compose

import coil3.request.SuccessResult

class AsyncImagePainter {
    sealed class State {
        class Success(val result: SuccessResult) : State()
    }
}
