package v4

import android.util.Log
import paging.PagedState

object Helpers {
    /**
     * The anchored entry followed by the entries after it. With a key, at most that many entries
     * are returned.
     */
    @JvmStatic
    fun trailingItems(state: PagedState, key: Int?, anchorIndex: Int, entry: Any?): List<Any?> {
        val items = listOf(entry) + state.items.drop(anchorIndex + 1)
        return if (key != null) items.take(key) else items
    }

    @JvmStatic
    fun logWarning(message: String) {
        Log.w("InstallReferrerClient", message)
    }
}
