package app.video

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Shape

/** The controls' default shape: fully rounded ends. */
object ShapeDefaults {
    @JvmField val shape: Shape = CircleShape
}
