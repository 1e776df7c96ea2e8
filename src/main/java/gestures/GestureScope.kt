package gestures

import androidx.compose.ui.input.pointer.PointerInputScope

/** The pointer input scope a gesture detector runs in. */
typealias GestureScope = PointerInputScope
