package routes

/** A screen in the main navigation stack. */
interface Route
