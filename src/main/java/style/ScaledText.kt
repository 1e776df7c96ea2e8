package style

import androidx.compose.ui.unit.TextUnit

/** Text sizing: its font size and letter spacing, and a fixed [size] that, when set, is kept as it is. */
data class ScaledText(val fontSize: TextUnit, val spacing: TextUnit, val size: TextUnit?)
