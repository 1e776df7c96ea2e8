// Stands in for Compose UI's Android matrix bridge (androidx.compose.ui.graphics,
// AndroidMatrixConversions.android.kt; the desktop artifact has none): a Compose Matrix set from an
// android.graphics.Matrix's 3x3 values.
@file:JvmName("AndroidMatrixConversions_androidKt")

package androidx.compose.ui.graphics

fun Matrix.setFrom(other: android.graphics.Matrix) {
    val v = FloatArray(9)
    other.getValues(v)
    reset()
    // The 3x3 affine values go to the x, y and perspective rows and columns of the 4x4 matrix; z stays
    // identity.
    values[Matrix.ScaleX] = v[android.graphics.Matrix.MSCALE_X]
    values[Matrix.SkewX] = v[android.graphics.Matrix.MSKEW_X]
    values[Matrix.TranslateX] = v[android.graphics.Matrix.MTRANS_X]
    values[Matrix.SkewY] = v[android.graphics.Matrix.MSKEW_Y]
    values[Matrix.ScaleY] = v[android.graphics.Matrix.MSCALE_Y]
    values[Matrix.TranslateY] = v[android.graphics.Matrix.MTRANS_Y]
    values[Matrix.Perspective0] = v[android.graphics.Matrix.MPERSP_0]
    values[Matrix.Perspective1] = v[android.graphics.Matrix.MPERSP_1]
    values[Matrix.Perspective2] = v[android.graphics.Matrix.MPERSP_2]
}
