package routes

/** Opens the home screen. */
data object HomeLink : Link
