package theme

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.theme.GrokTheme

/** The colours the deep-search screens draw with. */
class AppColors(val background: Color, val border: Color, val icon: Color, val secondaryText: Color)

/** The shapes of the deep-search screens: [card] outlines a result card. */
class AppShapes(val card: Shape)

/** The text styles of the deep-search screens: [caption] for headers and labels, [label] for badges. */
class AppTypography(val caption: TextStyle, val label: TextStyle = caption)

/** The current theme's colours. */
@Composable
fun appColors(): AppColors = MaterialTheme.colorScheme.let {
    AppColors(it.background, it.outlineVariant, it.onSurface, GrokTheme.colors.secondaryText)
}

@Composable
fun appShapes(): AppShapes = AppShapes(MaterialTheme.shapes.medium)

@Composable
fun appTypography(): AppTypography = AppTypography(MaterialTheme.typography.labelMedium, MaterialTheme.typography.labelSmall)

/** The standard 8dp gap between two elements, in a row or a column. */
@Composable
fun Gap() {
    Spacer(Modifier.size(8.dp))
}
