package theme

import app.theme.ThemeMode

/**
 * The theme a screen is drawn in; standard until changed.
 */
class ThemeState {
    var mode: ThemeMode = ThemeMode.STANDARD
}
