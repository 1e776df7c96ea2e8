package app.ui2

/** What asks the user for permissions on behalf of the screens; PermissionLauncher is one. */
interface PermissionCallbacks
