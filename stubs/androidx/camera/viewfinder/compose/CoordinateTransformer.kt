// Stands in for CameraX viewfinder's coordinate transformers (androidx.camera:camera-viewfinder-compose,
// Google's Maven only): map a point in the viewfinder's Compose space to the surface's space through
// a matrix that the viewfinder's layout keeps up to date.
package androidx.camera.viewfinder.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Matrix

interface CoordinateTransformer {
    val transformMatrix: Matrix

    fun Offset.transform(): Offset = transformMatrix.map(this)
}

interface MutableCoordinateTransformer : CoordinateTransformer {
    override var transformMatrix: Matrix
}

fun MutableCoordinateTransformer(matrix: Matrix = Matrix()): MutableCoordinateTransformer =
    object : MutableCoordinateTransformer {
        override var transformMatrix: Matrix = matrix
    }
