package app.lifecycle

/** What the foreground tracker reports to: [sessionListener] hears app sessions start and end. */
class AppComponents(@JvmField val sessionListener: SessionListener) {
    /** Hears the app come to the foreground and go to the background. */
    interface SessionListener {
        fun onSessionStart()

        fun onSessionEnd()
    }
}
