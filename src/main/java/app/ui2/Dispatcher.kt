package app.ui2

import android.app.Application

/** Follows the application's activities (app lifecycle); one per app. */
class Dispatcher(val application: Application)
