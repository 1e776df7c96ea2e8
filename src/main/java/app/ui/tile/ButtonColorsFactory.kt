package app.ui.tile

import androidx.compose.ui.graphics.Color

/** A button's colours from a container and a content colour (no disabled colour). */
fun ButtonColors(container: Color, content: Color): ButtonColors =
    ButtonColors(container.value.toLong(), content.value.toLong(), 0L, 4)
