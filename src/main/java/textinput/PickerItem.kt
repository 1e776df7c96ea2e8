package textinput

import pickers.Selection
import ranges.ValueRange

/** A picker's selection within its range of items. */
data class PickerItem(val range: ValueRange, val selection: Selection)
