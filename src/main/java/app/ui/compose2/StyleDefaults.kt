package app.ui.compose2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Default shapes of the compose screens' surfaces. */
object StyleDefaults {
    val shape: Shape = RoundedCornerShape(12.dp)
}
