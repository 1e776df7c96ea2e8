package app.ui.components

import androidx.compose.ui.graphics.Color

/** A personality card's fill on the dark theme (the list passes the theme as the card's selected state). */
val SelectedPersonalityBackground = Color(0xFF1F1F1F)
