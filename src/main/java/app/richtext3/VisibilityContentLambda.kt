package app.richtext3

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

internal fun VisibilityContentLambda(
    content: Painter?,
    variant: Int,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    when (variant) {
        0 -> {
            // A null painter renders nothing. The image has no content description, so
            // accessibility services skip it.
            if (content != null) {
                // Variant 0 applies one more modifier call, with 40, on top of the base modifier.
                // The other variant uses the base alone.
                Image(
                    content,
                    null,
                    t8.j_2.S(androidx.compose.foundation.layout.d_2.c(Modifier, 1.0f), 40, p3.O.a),
                    i3.c_2.x,
                    F3.t_2.Z,
                )
            }
        }
        else -> {
            if (content != null) {
                Image(
                    content,
                    null,
                    androidx.compose.foundation.layout.d_2.c(Modifier, 1.0f),
                    i3.c_2.x,
                    F3.t_2.Z,
                )
            }
        }
    }
}
