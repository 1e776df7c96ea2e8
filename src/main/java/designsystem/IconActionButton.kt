/*
 * Draws an icon centred in a circle that can be clicked, with both sizes taken from ButtonSize:
 * container for the circle and icon for the glyph. ButtonStyle colours are used only when they are
 * specified. Otherwise the circle has no background and the icon takes the surrounding content
 * colour.
 */
package designsystem

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.background
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import app.grok.tasks.ButtonStyle
import buttonstyles.ButtonSize

/** A round button showing only an icon. */
@Composable
fun IconActionButton(
    modifier: Modifier = Modifier,
    size: ButtonSize = ButtonSize.Regular,
    style: ButtonStyle = ButtonStyle(),
    icon: ImageVector,
    contentDescription: String?,
    onClick: () -> Unit,
) {
    // With no container colour, no background is drawn, so the button shows whatever lies behind
    // it.
    val container = if (style.containerColor.isSpecified) Modifier.background(style.containerColor, CircleShape) else Modifier
    // Clipping to a circle before clickable keeps the press ripple inside the round shape, not a
    // square.
    Box(
        modifier = modifier
            .size(size.container)
            .clip(CircleShape)
            .then(container)
            .clickable(role = Role.Button, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // An unspecified contentColor falls back to the current LocalContentColor, so the icon
        // follows its parent's colour.
        Icon(
            imageVector = icon,
            contentDescription = contentDescription,
            modifier = Modifier.size(size.icon),
            tint = if (style.contentColor.isSpecified) style.contentColor else LocalContentColor.current,
        )
    }
}
