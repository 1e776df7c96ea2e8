package routes

/** A link the app was opened with. */
sealed interface Link
