package transition

import actions.TransitionAction
import seeking.TransitionSeeker

/**
 * The two children of a predictive-back animation: primary (the one leaving) and secondary (the one
 * shown under it), with an optional action run around the transition.
 */
class TransitionHost(
    val primary: TransitionSeeker,
    val secondary: TransitionSeeker,
    val action: TransitionAction? = null,
)
