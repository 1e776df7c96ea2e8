package styling

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** [content] with [textStyle] as its text style and [contentColor] as its content colour. */
@Composable
fun ProvideContentStyle(textStyle: TextStyle, contentColor: Color, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalTextStyle provides textStyle, LocalContentColor provides contentColor, content = content)
}
