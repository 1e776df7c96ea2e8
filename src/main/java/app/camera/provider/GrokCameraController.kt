package app.camera.provider

/** The user's camera controller, as the voice session reads it. */
typealias GrokCameraController = app.camera.CameraController
