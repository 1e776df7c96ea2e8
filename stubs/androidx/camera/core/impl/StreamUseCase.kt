// Stands in for CameraX's StreamUseCase (camera-core, Google's Maven only).
package androidx.camera.core.impl

enum class StreamUseCase { DEFAULT, PREVIEW, STILL_CAPTURE, VIDEO_RECORD, PREVIEW_VIDEO_STILL, VIDEO_CALL }
