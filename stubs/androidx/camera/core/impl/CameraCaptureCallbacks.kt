// Stands in for CameraX's CameraCaptureCallback and CameraCaptureCallbacks (androidx.camera.core.impl,
// Google Maven only): a capture callback, the one that does nothing and the one that holds several in
// order (combined by the callers as CameraCaptureCallbacks.createComboCallback does).
package androidx.camera.core.impl

abstract class CameraCaptureCallback

object CameraCaptureCallbacks {
    /** The callback that does nothing. */
    class NoOpCameraCaptureCallback : CameraCaptureCallback()

    /** Several callbacks, in the order given. */
    class ComboCameraCaptureCallback(callbacks: List<CameraCaptureCallback>) : CameraCaptureCallback() {
        val callbacks: List<CameraCaptureCallback> = ArrayList(callbacks)
    }
}
