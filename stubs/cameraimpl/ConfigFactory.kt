// Stands in for CameraX's UseCaseConfigFactory (androidx.camera:camera-core, Google's Maven only).
package cameraimpl

fun interface ConfigFactory {
    fun getConfig(captureType: Any?, captureMode: Int): UseCaseConfigOptions?

    companion object {
        @JvmField
        val EMPTY = ConfigFactory { _, _ -> null }
    }
}
