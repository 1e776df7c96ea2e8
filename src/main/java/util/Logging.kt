package util

import android.util.Log

/** Logs through Android's log. */
object Logging {
    @JvmStatic
    fun warn(tag: String, message: String, error: Throwable?) {
        Log.w(tag, message, error)
    }
}
