// Stands in for CameraX's CameraConfig option keys (androidx.camera:camera-core, Google's Maven only).
package cameraimpl

object CameraConfigKeys {
    @JvmField
    val USE_CASE_CONFIG_FACTORY = ConfigOption("camerax.core.camera.useCaseConfigFactory")
}
