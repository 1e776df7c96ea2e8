// Stands in for CameraX's Quirks list (androidx.camera:camera-core, Google's Maven only): the quirks
// a device has, looked up by class.
package androidx.camera.core.impl

class Quirks(private val quirks: List<Quirk>) {
    fun <T : Quirk> get(quirkClass: Class<T>): T? =
        quirks.firstOrNull { it.javaClass == quirkClass }?.let { quirkClass.cast(it) }
}
