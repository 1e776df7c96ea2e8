package app.ui2

/** Builds the permission launcher's screens; takes nothing. */
class ScreenFactory : PermissionCallbacks
