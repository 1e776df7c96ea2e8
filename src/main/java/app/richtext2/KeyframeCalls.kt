@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.richtext2

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.KeyframesSpec

/** Adds the keyframe [value] at [timeMillis] (the config's `value at timeMillis`). */
internal fun <T> KeyframesSpec.KeyframesSpecConfig<T>.at(timeMillis: Int, value: T): KeyframesSpec.KeyframeEntity<T> =
    value.at(timeMillis)

/** The easing from this keyframe to the next (what `using` sets). */
internal var KeyframesSpec.KeyframeEntity<*>.easing: Easing
    get() = (this as androidx.compose.animation.core.KeyframeBaseEntity<*>).easing
    set(value) {
        (this as androidx.compose.animation.core.KeyframeBaseEntity<*>).easing = value
    }
