package app.callbacks

import androidx.compose.foundation.gestures.Orientation

/**
 * The scroll position of a text field: the axis it scrolls along and its offset, restored from the
 * saved [offset, axis == Vertical] (ActivityNavigatorLambda kind 20).
 */
class OrientationOffset(val orientation: Orientation, val offset: Float)
