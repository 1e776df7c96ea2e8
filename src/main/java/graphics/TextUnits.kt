package graphics

import androidx.compose.ui.unit.TextUnit

object TextUnits {
    @JvmStatic
    fun valueOf(unit: TextUnit): Float = unit.value

    /** [value] in the same unit (sp or em) as [unit]. */
    @JvmStatic
    fun withValue(value: Float, unit: TextUnit): TextUnit = TextUnit(value, unit.type)
}
