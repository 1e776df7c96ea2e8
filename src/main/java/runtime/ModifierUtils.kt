package runtime

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Modifier helpers that Java composables call (the Dp-taking originals have mangled names). */
object ModifierUtils {
    /** padding(horizontal, vertical), both in dp. */
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal.dp, vertical.dp)
}
