package motion

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing

/** Easing curves of the app's animations. */
object Easings {
    val DEFAULT: Easing = FastOutSlowInEasing
}

/** The keyframes of a Float animation, as a keyframes spec's builder block receives them. */
typealias FloatKeyframes = androidx.compose.animation.core.KeyframesSpec.KeyframesSpecConfig<Float>
