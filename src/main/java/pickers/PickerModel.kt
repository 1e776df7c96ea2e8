package pickers

import textinput.PickerItem

/** What a picker shows: the component, the previous selection and the current item. */
data class PickerModel(val component: PickerComponent, val previous: Selection, val current: PickerItem)
