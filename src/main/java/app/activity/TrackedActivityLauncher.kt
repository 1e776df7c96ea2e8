package app.activity

/** Checks for app updates while the tracked activities run. */
typealias TrackedActivityLauncher = app.ui2.AppUpdateChecker
