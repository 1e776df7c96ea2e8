package app.graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter

/** A tint of [color] in the default blend mode ([defaults] is the caller's defaults mask). */
fun TintFilter(color: Color, defaults: Int): ColorFilter = ColorFilter.tint(color)
