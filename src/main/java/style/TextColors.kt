package style

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.GrokTheme

/** The current theme's text colours: [secondary] for captions and badges. */
class TextColors(val secondary: Color)

@Composable
fun textColors(): TextColors = TextColors(GrokTheme.colors.secondaryText)
