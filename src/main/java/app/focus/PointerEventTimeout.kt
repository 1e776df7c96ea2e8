package app.focus

import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException

/** The failure a pointer-event wait ends with when no event came within duration ms. */
fun hammerTime(duration: Long): Throwable = PointerEventTimeoutCancellationException(duration)
