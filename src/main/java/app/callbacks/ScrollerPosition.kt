package app.callbacks

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue

/** How far a single-line text field's content is scrolled horizontally, in pixels. */
class ScrollerPosition(initial: Int = 0) {
    var value by mutableIntStateOf(initial)
    var maximum by mutableIntStateOf(0)
    private var previousCursorStart = 0f

    /**
     * Sets the range to how far the content overflows the container and, when the cursor has
     * moved, scrolls just enough to show it.
     */
    fun update(cursorStart: Float, cursorEnd: Float, containerSize: Int, contentSize: Int) {
        maximum = contentSize - containerSize
        if (cursorStart != previousCursorStart) {
            if (cursorEnd > value + containerSize) {
                value += kotlin.math.ceil(cursorEnd - (value + containerSize)).toInt()
            } else if (cursorStart < value && cursorEnd - cursorStart <= containerSize) {
                value = cursorStart.toInt()
            }
            previousCursorStart = cursorStart
        }
        value = value.coerceIn(0, maximum)
    }
}
