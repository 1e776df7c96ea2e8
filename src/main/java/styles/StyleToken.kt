package styles

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing

/** The easing curve of the rich-text theme tokens' animations. */
class StyleToken(private val easing: Easing) : Easing by easing {
    companion object {
        @JvmField val DEFAULT = StyleToken(FastOutSlowInEasing)
    }
}
