package app.ui.components

import ai.x.grok.R
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.GrokTheme
import app.ui.tile.ControlColors
import app.ui.tile.IndicatorSizeSpec

/**
 * Where an icon button is drawn: over media (a dark translucent disc), on the screen's background,
 * or on a surface-coloured disc with an accent outline. The order is AbstractDecoder.colorsForStyle's
 * (it reads the ordinal: 0 the on-media colours, 1 the default ones, 2 the outlined ones); the
 * third name is ours.
 */
enum class IconButtonStyle { OnMedia, Default, Outlined }

/**
 * The app's button: [text] and/or [icon] on the container colour of [colors], content in their
 * content colour; [size] gives its sizing, padding and icon size.
 */
@Composable
fun GrokButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    colors: ControlColors,
    size: IndicatorSizeSpec? = null,
    text: String? = null,
    icon: IconSource? = null,
    contentDescription: String? = null,
) {
    val composer = currentComposer
    val container = Color(colors.enabledColor(composer).toULong())
    val content = Color(colors.hoveredColor(composer).toULong())
    Button(
        onClick = onClick,
        modifier = if (size == null) modifier else modifier.then(size.sizeModifier),
        colors = ButtonDefaults.buttonColors(containerColor = container, contentColor = content),
        contentPadding = when {
            size == null -> ButtonDefaults.ContentPadding
            text == null -> size.leadingContent
            else -> size.trailingContent
        },
    ) {
        if (icon != null) GrokIcon(icon, contentDescription, Modifier.size((size?.iconSize ?: 20).dp), content)
        if (text != null) Text(text)
    }
}

@Composable
fun GrokIconButton(icon: IconSource, contentDescription: String?, onClick: () -> Unit, style: IconButtonStyle = IconButtonStyle.Default,
                   modifier: Modifier = Modifier) {
    val colors = if (style == IconButtonStyle.OnMedia) {
        IconButtonDefaults.iconButtonColors(containerColor = Color.Black.copy(alpha = 0.5f), contentColor = Color.White)
    } else if (style == IconButtonStyle.Outlined) {
        IconButtonDefaults.iconButtonColors(containerColor = GrokTheme.colors.surface)
    } else {
        IconButtonDefaults.iconButtonColors()
    }
    val outlined = if (style == IconButtonStyle.Outlined) {
        modifier.border(IconButtonDefaults.outlinedIconButtonBorder(true).width, GrokTheme.colors.accent, CircleShape)
    } else {
        modifier
    }
    IconButton(onClick = onClick, modifier = outlined, colors = colors, shape = CircleShape) {
        GrokIcon(icon, contentDescription, Modifier.size(24.dp), colors.contentColor)
    }
}

/** A close (x) icon button. */
@Composable
fun CloseButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    GrokIconButton(GrokIcons.close, stringResource(R.string.close), onClick, modifier = modifier)
}

/** The icon of an action that can be retried (a refresh arrow). */
@Composable
fun ActionIcon(modifier: Modifier = Modifier) {
    GrokIcon(IconSource(R.drawable.ic_refresh, false), null, modifier.size(24.dp))
}
