package app.activity

/** Starts activities for the history screen: the activity's permission launcher (the graph's permissionRequester). */
typealias ActivityLauncher = app.ui2.PermissionLauncher
