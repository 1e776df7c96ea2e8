package app.design

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The colours of an information card: [cardContent] drawn on [cardBackground]. */
class CardColorScheme(val cardContent: Color, val cardBackground: Color)

/** The current theme's card colours. */
@Composable
fun cardColorScheme(): CardColorScheme =
    CardColorScheme(MaterialTheme.colorScheme.onSurfaceVariant, MaterialTheme.colorScheme.surfaceVariant)
