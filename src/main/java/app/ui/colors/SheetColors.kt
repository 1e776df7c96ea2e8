package app.ui.colors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import app.theme.ThemeDefaults

/** A bottom sheet's fill: the theme's background. */
@Composable
fun sheetContainerColor(): Color = ThemeDefaults.colors(currentComposer).background
