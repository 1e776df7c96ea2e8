// Stands in for CameraX's Quirks list (androidx.camera:camera-core, Google's Maven only): the quirks
// a device has, looked up by class.
package androidx.camera.core.impl

class Quirks(private val quirks: List<Quirk>) {
    fun <T : Quirk> get(quirkClass: Class<T>): T? =
        quirks.firstOrNull { it.javaClass == quirkClass }?.let { quirkClass.cast(it) }

    /** Whether a quirk of [quirkClass] or of a subclass of it is present. */
    fun contains(quirkClass: Class<out Quirk>): Boolean = quirks.any { quirkClass.isInstance(it) }
}
