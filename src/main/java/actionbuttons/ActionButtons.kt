package actionbuttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.image.feed.ImageAction
import app.ui.util.ActionItemButton
import app.ui.util.toActionItem
import app.util.AppUtils

/** The button of an image action (its icon and label from toActionItem); a click hands [action] to [onClick]. */
@Composable
fun ImageActionButton(action: ImageAction, onClick: (ImageAction) -> Unit, enabled: Boolean, modifier: Modifier = Modifier, visible: Boolean = true) {
    if (!visible) return
    ActionItemButton(AppUtils.toActionItem(action), { if (enabled) onClick(action) }, modifier)
}
