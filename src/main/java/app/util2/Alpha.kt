package app.util2

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/** Draws the content at the given opacity. */
fun Modifier.withAlpha(alpha: Float): Modifier = alpha(alpha)
