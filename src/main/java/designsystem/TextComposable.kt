package designsystem

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The design system's plain text in the current text style. */
@Composable
fun TextComposable(text: String) {
    Text(text)
}
