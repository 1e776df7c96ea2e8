// Stands in for CameraX camera2's DeviceQuirks (Google's Maven only); this host has no device quirks.
package camera.device

import androidx.camera.core.impl.Quirks

object CameraDeviceQuirks {
    @JvmField
    val quirks = Quirks(emptyList())
}
