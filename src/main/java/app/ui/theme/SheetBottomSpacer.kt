package app.ui.theme

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The space under the last row of a bottom sheet. */
@Composable
fun SheetBottomSpacer() {
    Spacer(Modifier.height(24.dp))
}
