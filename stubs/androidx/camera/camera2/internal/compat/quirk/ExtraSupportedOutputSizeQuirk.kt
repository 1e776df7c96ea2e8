// Stands in for CameraX's ExtraSupportedOutputSizeQuirk (androidx.camera:camera-camera2, Google's Maven only).
package androidx.camera.camera2.internal.compat.quirk

import androidx.camera.core.impl.Quirk

class ExtraSupportedOutputSizeQuirk : Quirk
