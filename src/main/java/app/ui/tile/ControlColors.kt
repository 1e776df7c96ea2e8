package app.ui.tile

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/**
 * The colours of one button style (packed Color values), each read in the caller's composition.
 * A style overrides the ones it sets; the others are unspecified. A button's container takes the
 * enabled colour, its content the hovered one, and its border the disabled one (none when that is
 * unspecified).
 */
abstract class ControlColors {
    open fun enabledColor(composer: Composer): Long = Color.Unspecified.value.toLong()

    open fun hoveredColor(composer: Composer): Long = Color.Unspecified.value.toLong()

    open fun disabledColor(composer: Composer): Long = Color.Unspecified.value.toLong()

    open fun pressedColor(composer: Composer): Long = Color.Unspecified.value.toLong()

    open fun containerColor(enabled: Boolean, composer: Composer, changed: Int): Long = enabledColor(composer)

    open fun contentColor(enabled: Boolean, composer: Composer, changed: Int): Long = hoveredColor(composer)

    open fun indicatorColor(composer: Composer): Long = disabledColor(composer)
}
