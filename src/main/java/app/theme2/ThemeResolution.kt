package app.theme2

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import app.theme.ThemeMode

/** The theme mode the system asks for when none is provided: lights out in dark mode. */
@Composable
fun resolveThemeStyle(): ThemeMode = if (isSystemInDarkTheme()) ThemeMode.LIGHTS_OUT else ThemeMode.STANDARD
