// Stands in for CameraX's Quirk marker (androidx.camera:camera-core, served on Google's Maven only).
package androidx.camera.core.impl

interface Quirk
