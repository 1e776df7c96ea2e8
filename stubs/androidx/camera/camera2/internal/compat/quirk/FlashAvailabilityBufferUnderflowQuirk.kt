// Stands in for CameraX's FlashAvailabilityBufferUnderflowQuirk (androidx.camera:camera-camera2, Google's
// Maven only): marks devices whose flash-availability read throws BufferUnderflowException.
package androidx.camera.camera2.internal.compat.quirk

import androidx.camera.core.impl.Quirk

class FlashAvailabilityBufferUnderflowQuirk : Quirk
