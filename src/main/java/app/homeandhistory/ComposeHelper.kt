package app.homeandhistory

import android.content.Context

object ComposeHelper {
    /** The session manager of the pinned session request; one per graph. */
    @JvmStatic
    fun createSessionManager(context: Context): SessionManager = SessionManager(context)
}
