package spinner

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.ThemeMode
import app.theme.systemThemeMode

/** The loading spinner in [color], its ring [strokeWidth] dp thick, sized by [modifier]. */
@Composable
fun Spinner(strokeWidth: Float, color: Color, modifier: Modifier) =
    app.component.Spinner(modifier, null, null, 20.dp, color, strokeWidth.dp, null)

/** The theme mode when none is provided: the system's. */
@Composable
fun defaultPalette(): ThemeMode = systemThemeMode()
