package app.ui.compose2

import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.runtime.Composer
import runtime.call

/** The date picker dialog's defaults, for its Java pieces. */
class PickerDefaults private constructor() {
    companion object {
        @JvmField val instance = PickerDefaults()

        /** The dialog's tonal elevation, in dp. */
        @JvmField val defaultSize: Float = DatePickerDefaults.TonalElevation.value

        /** The theme's date picker colours. */
        @JvmStatic
        fun defaultColors(composer: Composer): DatePickerColors = composer.call { DatePickerDefaults.colors() }

        /** [colors]' container colour, packed. */
        @JvmStatic
        fun containerColor(colors: DatePickerColors): Long = colors.containerColor.value.toLong()
    }
}
