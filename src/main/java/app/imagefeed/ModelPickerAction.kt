package app.imagefeed

/** What the model selector sends to its owner (OnClose, OnModelClicked). */
interface ModelPickerAction

/** A model of the selector's list was picked. */
data class OnModelClicked(val modelId: String) : ModelPickerAction
