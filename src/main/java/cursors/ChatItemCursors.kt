package cursors

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

/** Read positions of chat items. */
object ChatItemCursors {
    /** A fresh position at the item's start. */
    @JvmStatic
    fun create(): MutableIntState = mutableIntStateOf(0)
}
