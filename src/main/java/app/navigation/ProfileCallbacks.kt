package app.navigation

/** What the user-profile screen reports to the stack that holds it. */
interface ProfileCallbacks
