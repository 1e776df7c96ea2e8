package app.ui.button

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.grok.tasks.ButtonStyle

/** A dialog's main action: the theme's primary colour. */
val PrimaryButtonStyle = ButtonStyle()

/** A dialog's secondary action: the theme's secondary text colour. */
val SecondaryButtonStyle = ButtonStyle(contentColor = Color.Gray)

/** A text button labelled [label] in [style]'s colours (unspecified ones from the theme), running [onClick]. */
@Composable
fun StyledTextButton(label: String, style: ButtonStyle, onClick: () -> Unit) {
    TextButton(
        onClick,
        colors = ButtonDefaults.textButtonColors(
            containerColor = style.containerColor,
            contentColor = if (style.contentColor == Color.Unspecified) MaterialTheme.colorScheme.primary else style.contentColor,
        ),
    ) { Text(label) }
}
