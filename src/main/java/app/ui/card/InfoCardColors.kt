package app.ui.card

import androidx.compose.ui.graphics.Color

/** An information card's colours: its content drawn on its container. */
data class InfoCardColors(val contentColor: Color, val containerColor: Color)
