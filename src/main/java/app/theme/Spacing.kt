package app.theme

import androidx.compose.ui.unit.dp

/** The design system's spacing steps. */
object Spacing {
    val small = 8.dp

    /** The padding around a card's content. */
    val defaultPadding = 16.dp
}
