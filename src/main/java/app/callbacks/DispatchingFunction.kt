/*
 * Implements one function object that acts as several callbacks: the constructor captures a Long,
 * a target and a case number, and each invoke call casts its argument and the target to the types
 * that case expects. Cases 0, 2 and 3 draw into a DrawScope. Case 1 builds a drawBehind modifier
 * for a text highlight. Any other case number shifts an offset controller by a drag delta and then
 * notifies it. A caseId that does not match the argument types fails with ClassCastException.
 */
package app.callbacks

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.effects.DragDeltaEvent
import app.graphics.PaintSpec
import app.offset.OffsetController
import app.richtext.HighlightDrawer
import app.richtext.HighlightLayout
import app.richtext.HighlightSpec
import app.runtime.StateValue
import app.unit.IntPoint
import io.intercom.android.sdk.m5.conversation.ui.components.row.d
import io.intercom.android.sdk.m5.helpcenter.ui.components.h

// Several callbacks sharing one class; caseId selects the behaviour.
class DispatchingFunction(val timestamp: Long, val target: Any?, val caseId: Int) : (Any?) -> Any? {

    /**
     * Only reorders the target and Long arguments; both constructors build the same object.
     */
    constructor(target: Any?, timestamp: Long, caseId: Int) : this(timestamp, target, caseId)

    override fun invoke(dep: Any?): Any? {
        return when (caseId) {
            0 -> {
                val drawScope = dep as DrawScope
                val state = target as TextInputState
                // Fills the whole draw area with the captured Long, read as a packed colour, when
                // either the active or the pending highlight flag holds; otherwise nothing is
                // drawn.
                if (state.highlightActive.value as Boolean || state.highlightPending.value as Boolean) {
                    drawScope.drawRect(Color(timestamp.toULong()))
                }
                Unit
            }
            1 -> {
                val layoutResult = dep as HighlightLayout
                val spec = target as HighlightSpec
                val strokeWidth = spec.strokeWidth
                val baseColor = timestamp
                val overrideColor = spec.overrideColor
                // the spec's own colour wins over the captured one
                val color = if (overrideColor != null) overrideColor.value.toLong() else baseColor
                // The spec must carry a shape in this case; a null shape throws
                // NullPointerException.
                val shape = spec.shape!!
                Modifier.drawBehind(
                    HighlightDrawer(layoutResult.textLayout, shape, layoutResult.region, color, baseColor, strokeWidth)
                )
            }
            2 -> {
                val drawScope = dep as DrawScope
                d(timestamp, target as StateValue, drawScope)
            }
            3 -> {
                val drawScope = dep as DrawScope
                h(target as PaintSpec, timestamp, drawScope)
            }
            else -> {
                // The drag delta's packed point is added to the captured Long, which is treated as
                // a packed point too, and the result is stored before onChange runs, so listeners
                // read the new offset.
                val shifted = IntPoint.add(((dep as DragDeltaEvent).delta() as IntPoint).packed, timestamp)
                val controller = target as OffsetController
                controller.setOffset(shifted)
                controller.onChange.invoke()
                Unit
            }
        }
    }
}
