/*
 * Draws an icon from its drawable resource through Material3's Icon, which tints the painter;
 * unless told otherwise it takes the surrounding content colour.
 */
package widgets

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.icons.IconResource

/** [icon]'s drawable, tinted with [tint]. */
@Composable
fun IconView(icon: IconResource, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) {
    Icon(painterResource(icon.id), contentDescription, modifier, tint)
}
