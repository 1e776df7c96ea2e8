// Stands in for CameraX's FutureCallback (androidx.camera:camera-core, Google's Maven only).
package camerafuture

interface ResultConsumer {
    fun dispatchFrameResult(value: Any?)

    fun onFailure(error: Throwable)
}
