// Stands in for CameraX viewfinder's device quirks (androidx.camera:camera-viewfinder-core, Google's
// Maven only): the surface-view quirks that make a viewfinder embed its surface. This host has none.
package androidx.camera.viewfinder.internal.quirk

import androidx.camera.core.impl.Quirk
import androidx.camera.core.impl.Quirks

object DeviceQuirks {
    @JvmField
    val quirks = Quirks(emptyList())
}

/** Devices whose SurfaceView stretches the preview. */
class SurfaceViewStretchedQuirk : Quirk

/** Devices whose SurfaceView is not cropped by its parent. */
class SurfaceViewNotCroppedByParentQuirk : Quirk
