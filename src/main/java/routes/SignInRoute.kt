package routes

/** The sign-in screen. */
data object SignInRoute : Route
