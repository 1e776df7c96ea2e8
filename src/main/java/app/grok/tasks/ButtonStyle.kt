package app.grok.tasks

import androidx.compose.ui.graphics.Color

/** The colours of a design-system button; unspecified colours come from the theme. */
data class ButtonStyle(
    val containerColor: Color = Color.Unspecified,
    val contentColor: Color = Color.Unspecified,
)
