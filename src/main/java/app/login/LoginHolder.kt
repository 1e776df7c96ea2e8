package app.login

/** Creates the login child of the root (the login component factory). */
interface LoginHolder
