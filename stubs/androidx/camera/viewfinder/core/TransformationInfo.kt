// Stands in for CameraX viewfinder's TransformationInfo (androidx.camera:camera-viewfinder-core,
// Google's Maven only): the rotation of the frames a viewfinder shows.
package androidx.camera.viewfinder.core

class TransformationInfo(val sourceRotation: Int = 0)
