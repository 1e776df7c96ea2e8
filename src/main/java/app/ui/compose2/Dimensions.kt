package app.ui.compose2

import androidx.compose.ui.unit.dp

/** Spacing shared by the compose screens. */
object Dimensions {
    val padding = 16.dp
}
