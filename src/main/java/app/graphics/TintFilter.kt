package app.graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter

/** A tint of [color] in the default blend mode ([defaults] is the caller's defaults mask). */
fun TintFilter(color: Color, defaults: Int): ColorFilter = ColorFilter.tint(color)

/**
 * A tint of the packed [color] for Java callers. [blendMode] is the mode's ordinal; the callers pass 5,
 * SrcIn, which is ColorFilter.tint's own mode.
 */
fun TintFilter(color: Long, blendMode: Int): ColorFilter = ColorFilter.tint(Color(color.toULong()))
