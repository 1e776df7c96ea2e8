// Stands in for Compose foundation's internal KeyMapping (a: the platform default mapping; r maps a key
// event to its KeyCommand): Ctrl+C copy, Ctrl+V paste, Ctrl+X cut.
package B2

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.isCtrlPressed
import androidx.compose.ui.input.key.key

class H0_2 {
    fun r(event: KeyEvent): C0_2? = if (!event.isCtrlPressed) null else when (event.key) {
        Key.C -> C0_2.COPY
        Key.V -> C0_2.PASTE
        Key.X -> C0_2.CUT
        else -> null
    }

    companion object {
        @JvmField
        val a = H0_2()
    }
}
