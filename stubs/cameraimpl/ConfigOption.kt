// Stands in for CameraX's Config.Option (androidx.camera:camera-core, Google's Maven only): a key of a camera config.
package cameraimpl

data class ConfigOption(val id: String)
