package tokens

import androidx.compose.ui.unit.dp

/** Size tokens of the design system. */
object SizeTokens {
    val size = 24.dp
}
