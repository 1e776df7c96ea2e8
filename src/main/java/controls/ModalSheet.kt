package controls

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A bottom sheet over the screen, in [appearance]'s color, that calls [onDismiss] when swiped or tapped away. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModalSheet(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    appearance: Color,
    content: @Composable ColumnScope.() -> Unit,
) {
    ModalBottomSheet(onDismissRequest = onDismiss, modifier = modifier, containerColor = appearance, content = content)
}
