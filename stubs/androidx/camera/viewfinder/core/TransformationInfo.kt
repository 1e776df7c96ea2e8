// Stands in for CameraX viewfinder's TransformationInfo (androidx.camera:camera-viewfinder-core,
// Google's Maven only): the rotation and crop of the frames a viewfinder shows. The stand-in
// viewfinder layout applies neither, so it carries nothing.
package androidx.camera.viewfinder.core

class TransformationInfo
