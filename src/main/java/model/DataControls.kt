package model

/** The user's data-control choices, as the data-controls screen shows them. */
data class DataControls(
    val saveHistory: Boolean,
    val trainGrok: Boolean,
    val allowXPersonalization: Boolean,
)
