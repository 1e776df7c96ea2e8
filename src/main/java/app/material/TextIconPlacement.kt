package app.material

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/**
 * Places a tab's text and icon (material3's tab layout): both, the text's last baseline a fixed
 * distance above the bottom and the icon above the text, centred across; one alone, centred down.
 */
class TextIconPlacement(
    private val text: Placeable?,
    private val icon: Placeable?,
    private val density: Density,
    private val width: Int,
    private val height: Int,
    private val firstBaseline: Int?,
    private val lastBaseline: Int?,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) = with(scope) {
        when {
            text != null && icon != null -> {
                val first = firstBaseline!!
                val last = lastBaseline!!
                // One line of text sits lower than two.
                val baselineOffset = if (first == last) 14.dp else 6.dp
                val textOffset = with(density) { baselineOffset.roundToPx() + 3.dp.roundToPx() }
                val iconOffset = with(density) { icon.height + TabSizes.extraHeight.roundToPx() - first }
                val textY = height - last - textOffset
                text.placeRelative((width - text.width) / 2, textY)
                icon.placeRelative((width - icon.width) / 2, textY - iconOffset)
            }
            text != null -> text.placeRelative(0, (height - text.height) / 2)
            icon != null -> icon.placeRelative(0, (height - icon.height) / 2)
            else -> {}
        }
    }
}
