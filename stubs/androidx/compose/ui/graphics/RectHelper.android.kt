// Stands in for Compose UI's Android RectHelper (ui-graphics Android artifact, Google's Maven only):
// an Android float rectangle as a Compose Rect.
package androidx.compose.ui.graphics

import androidx.compose.ui.geometry.Rect

fun android.graphics.RectF.toComposeRect(): Rect = Rect(left, top, right, bottom)
