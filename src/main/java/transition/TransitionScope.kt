package transition

import androidx.compose.animation.AnimatedContentTransitionScope

/** The scope of an animated content's enter and exit transitions, whatever its state type. */
typealias TransitionScope = AnimatedContentTransitionScope<*>
