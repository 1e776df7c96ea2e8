package app.chat.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.icons.IconResource

/** [icon]'s drawable in the current content colour, without a description. */
@Composable
fun IconImage(icon: IconResource) {
    Icon(painterResource(icon.id), contentDescription = null)
}
