// Stands in for WorkManager's Logger (androidx.work.Logger, Google Maven only): Logger.get().debug.
package worklog

import android.util.Log

class Logger private constructor() {
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    companion object {
        private val instance = Logger()

        @JvmStatic
        fun get(): Logger = instance
    }
}
