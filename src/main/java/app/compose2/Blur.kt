package app.compose2

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Blurs the content by [radius] dp; with a shape the blur is clipped to it, without one it spreads past the edges. */
fun Modifier.applyInset(radius: Int, shape: Shape?): Modifier = blur(radius.dp, BlurredEdgeTreatment(shape))
