package app.homeandhistory

import android.content.Context

/** Keeps the app's sessions; built from the application context. */
class SessionManager(val context: Context)
