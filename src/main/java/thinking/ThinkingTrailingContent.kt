package thinking

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ThemeDefaults

/** The thin line under a thinking step's leading icon, joining it to the step below. */
@Composable
fun ThinkingTrailingContent() {
    val colors = ThemeDefaults.colors(currentComposer)
    Box(Modifier.padding(top = 4.dp).width(1.dp).fillMaxHeight().background(colors.selectedBorder))
}
