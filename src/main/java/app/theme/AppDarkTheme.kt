package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** Whether the app shows its dark (lights-out) theme: the provided theme mode, else the system's. */
@Composable
fun isAppInDarkTheme(): Boolean =
    (DarkModeKey.current ?: ThemeDefaults.systemMode(currentComposer)) == ThemeMode.LIGHTS_OUT
