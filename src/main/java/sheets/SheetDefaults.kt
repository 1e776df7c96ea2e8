package sheets

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object SheetDefaults {
    /** The sheet's container color: the theme's surface. */
    @Composable
    fun appearance(): Color = MaterialTheme.colorScheme.surface
}
