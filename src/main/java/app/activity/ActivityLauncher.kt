package app.activity

/** Starts activities from the history screen: the tracked launcher of the app graph. */
typealias ActivityLauncher = TrackedActivityLauncher
