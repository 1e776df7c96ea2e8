package app.picker

import kotlinx.coroutines.flow.MutableStateFlow

/** The model picker's state: whether the picker can be opened now. */
data class ModelPickerState(val enabled: Boolean = true)

/** Holds the model picker's state; FeedCollector kind 14 sets whether it is enabled. */
class ModelPickerStore {
    val state = MutableStateFlow(ModelPickerState())
}
