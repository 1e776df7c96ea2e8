package pickers

/** The item chosen in a picker. */
data class Selection(val index: Int)
