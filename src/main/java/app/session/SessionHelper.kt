package app.session

import android.content.Context

/** Session utilities bound to the application context. */
class SessionHelper(val context: Context)
