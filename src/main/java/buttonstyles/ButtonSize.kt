package buttonstyles

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The sizes of the design system's buttons: the touch target and the icon inside it. */
enum class ButtonSize(val container: Dp, val icon: Dp) {
    Small(32.dp, 16.dp),
    Regular(40.dp, 20.dp),
    Large(48.dp, 24.dp),
}
