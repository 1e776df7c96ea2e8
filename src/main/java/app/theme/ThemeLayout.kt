package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

/** The system's theme mode: lights-out while the system is dark. */
@Composable
fun systemThemeMode(): ThemeMode = ThemeDefaults.systemMode(currentComposer)

/** The width of outlines. */
object BorderDefaults {
    val width = 1.dp
}

/** The corner radius of rounded rows and cards. */
object CornerDefaults {
    val radius = 12.dp
}

/**
 * A layout that keeps its content's size but places it only while [visible], so showing and
 * hiding it does not move what is around it.
 */
class VisibilityMeasure(private val visible: Boolean) : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        return scope.layout(placeable.width, placeable.height) {
            if (visible) placeable.place(0, 0)
        }
    }
}
