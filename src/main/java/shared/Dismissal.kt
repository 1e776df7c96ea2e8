package shared

/** The event sent when a sheet or dialog is dismissed. */
data object Dismissal
