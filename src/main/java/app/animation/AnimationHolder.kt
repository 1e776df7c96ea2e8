package app.animation

import androidx.compose.runtime.State

/** One animated value of a transition, read as it runs. */
class AnimationHolder(val currentValue: State<Float>)
