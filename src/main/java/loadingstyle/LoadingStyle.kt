package loadingstyle

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import screenkit.ThemePalette

/** The colours of a loading indicator. */
data class LoadingColors(val indicatorColor: Color)

/** Builds loading colours from a palette. */
fun interface LoadingColorsFactory {
    fun create(palette: ThemePalette): LoadingColors
}

/** The palette used where no screen provides one: light content on a dark background. */
fun defaultThemePalette(): ThemePalette = ThemePalette(Color.Black, Color.White, Color(0xFF8AB4F8))

val LocalLoadingColors = compositionLocalOf<LoadingColors?> { null }

val LocalLoadingColorsFactory = staticCompositionLocalOf { LoadingColorsFactory { palette -> LoadingColors(palette.content) } }

/** A spinning indicator in [color]. */
@Composable
fun LoadingIndicator(color: Color, modifier: Modifier = Modifier) {
    CircularProgressIndicator(modifier = modifier.size(32.dp), color = color)
}
