package app.error

import android.content.Context

/** Turns errors into messages shown to the user; built from the application context. */
class ErrorHandler(val context: Context)
