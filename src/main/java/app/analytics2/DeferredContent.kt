package app.analytics2

import android.app.Activity
import android.content.Context

/** The activity that the store review is requested for and launched on. */
class DeferredContent(val activity: Activity) {
    val context: Context
        get() = activity
}
