package app.animation

import androidx.compose.runtime.State

/** A shown-or-hidden transition's target: whether the content is to be visible. */
class TransitionItem(val visible: State<Boolean>)
