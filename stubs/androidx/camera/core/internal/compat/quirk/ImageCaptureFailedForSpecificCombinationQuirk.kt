// Stands in for CameraX's ImageCaptureFailedForSpecificCombinationQuirk (androidx.camera:camera-core, Google's Maven only).
package androidx.camera.core.internal.compat.quirk

import androidx.camera.core.impl.Quirk

class ImageCaptureFailedForSpecificCombinationQuirk : Quirk
