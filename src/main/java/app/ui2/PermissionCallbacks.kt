package app.ui2

/** Shows what the permission flow needs on screen (the launcher's screens). */
interface PermissionCallbacks
