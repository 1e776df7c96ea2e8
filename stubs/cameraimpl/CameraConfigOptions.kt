// Stands in for CameraX's CameraConfig (androidx.camera:camera-core, Google's Maven only).
package cameraimpl

open class CameraConfigOptions(val options: Map<Any, Any?> = emptyMap()) {
    fun retrieveOption(key: ConfigOption, defaultValue: Any?): Any? =
        if (options.containsKey(key)) options[key] else defaultValue
}
