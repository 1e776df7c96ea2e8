package app.callbacks

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue

/** How far a single-line text field's content is scrolled horizontally, in pixels. */
class ScrollerPosition(initial: Int = 0) {
    var value by mutableIntStateOf(initial)
}
