package app.analytics2

import android.content.Context
import androidx.fragment.app.FragmentActivity

/** The in-app review client of the current activity; the satisfaction prompt asks it for a review. */
class DeferredContent(val activity: FragmentActivity) {
    val context: Context
        get() = activity
}
