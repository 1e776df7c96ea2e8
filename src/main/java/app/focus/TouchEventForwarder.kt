/*
 * Passes each MotionEvent to the input's onTouchEvent handler, drops the handler's result and
 * returns Unit.
 */
package app.focus

import android.view.MotionEvent
import kotlin.jvm.functions.Function1

class TouchEventForwarder(
    val input: FlexibleInput,
    val kind: Int
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        p1 as MotionEvent
        input.onTouchEvent.invoke(p1)
        return Unit
    }
}
