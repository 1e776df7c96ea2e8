package gestures

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Compose foundation's detectTapGestures as the first commit's Java pointer handlers call it
 * (its detectTapGestures$default: the continuation, then a mask of the arguments left to their
 * defaults; app.settings2.PointerTapHandler gives only onLongPress, mask 13).
 */
object PointerInputHelper {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun detectTapGestures(
        scope: PointerInputScope,
        onDoubleTap: ((Offset) -> Any?)?,
        onLongPress: ((Offset) -> Any?)?,
        onPress: (suspend PressGestureScope.(Offset) -> Unit)?,
        onTap: ((Offset) -> Any?)?,
        continuation: Continuation<Unit>,
        defaults: Int,
    ): Any? {
        val onDoubleTap = onDoubleTap as ((Offset) -> Unit)?
        val onLongPress = onLongPress as ((Offset) -> Unit)?
        val onTap = onTap as ((Offset) -> Unit)?
        val block: suspend () -> Unit = {
            if (onPress == null || defaults and 4 != 0) {
                scope.detectTapGestures(onDoubleTap = onDoubleTap, onLongPress = onLongPress, onTap = onTap)
            } else {
                scope.detectTapGestures(onDoubleTap, onLongPress, onPress, onTap)
            }
        }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
