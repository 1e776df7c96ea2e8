// Stands in for CameraX core's DeviceQuirks (Google's Maven only); this host has no device quirks.
package camera.core

import androidx.camera.core.impl.Quirks

object CoreDeviceQuirks {
    @JvmField
    val quirks = Quirks(emptyList())
}
