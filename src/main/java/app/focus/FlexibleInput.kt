package app.focus

import android.view.MotionEvent

/** A pointer filter that hands the raw MotionEvents reaching its node to a handler (an interop view's touch handling). */
class FlexibleInput {
    /** Answers whether the gesture that starts with an ACTION_DOWN is taken. */
    lateinit var onTouchEvent: (MotionEvent) -> Boolean
}
