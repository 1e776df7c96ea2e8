/*
 * Draws a button's inner row through a (Composer, Int) lambda built from stored values. It skips
 * when the caller reports no changes and the composer can skip. Otherwise it emits the icon, then
 * the label, spaced 8dp apart and centred vertically.
 */
package app.ui.tile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.icons.IconResource
import runtime.call

/**
 * A button's content: its icon (when [hasIcon]), sized by the size spec and tinted with the
 * content colour, then its label (when [hasText]).
 */
class TrackIndicatorContent(
    private val hasIcon: Boolean,
    private val hasText: Boolean,
    private val sizeSpec: IndicatorSizeSpec,
    private val icon: IconResource?,
    private val label: String?,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Changed bits equal to 2 with a skipping composer keep the previous row, so nothing below
        // runs.
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composer.call {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                // A true flag with a null icon draws no icon, so both conditions must hold.
                if (hasIcon && icon != null) {
                    // The tint is read from LocalContentColor, so the icon takes whatever content
                    // colour is in scope.
                    Icon(painterResource(icon.id), null, Modifier.size(sizeSpec.iconSize.dp), LocalContentColor.current)
                }
                // With hasText set but a null label, only the icon, if any, is drawn.
                if (hasText && label != null) {
                    Text(label)
                }
            }
        }
    }
}
