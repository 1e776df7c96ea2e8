package app.gesture

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Velocity

/** The progress of a pinch, rotate and pan gesture. */
sealed interface TransformEvent {
    /** The gesture passed the touch slop. */
    data object Started : TransformEvent

    /** A change since the last event: zoom factor, pan, rotation in degrees, around [centroid]. */
    data class Delta(val zoom: Float, val pan: Offset, val rotation: Float, val centroid: Offset) : TransformEvent

    /** The gesture ended (or was taken over) with [velocity]. */
    data class Stopped(val velocity: Velocity) : TransformEvent
}
