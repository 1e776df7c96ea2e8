package app.activity

/** The app lifecycle tracker, built from the Application. */
typealias ActivityTracker = app.ui2.Dispatcher
