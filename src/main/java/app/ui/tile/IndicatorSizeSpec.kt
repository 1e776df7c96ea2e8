package app.ui.tile

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The size of a button: its padding with a label ([trailingContent]) and with an icon alone
 * ([leadingContent]), its icon size in dp, and the modifier that sizes it.
 */
abstract class IndicatorSizeSpec(
    @JvmField val trailingContent: PaddingValues,
    @JvmField val leadingContent: PaddingValues,
    @JvmField val iconSize: Int,
    @JvmField val sizeModifier: Modifier,
) {
    /** Whether the button fills the width it is given. */
    abstract fun isPulseEnabled(): Boolean

    /** The label colour of this size (packed Color). */
    abstract fun resolveColor(composer: Composer): Long
}
