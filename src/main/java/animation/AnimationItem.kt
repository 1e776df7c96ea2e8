/*
 * Groups a child with its slide direction, transition tracker and optional animator; as a data
 * class, equality compares all four.
 */
package animation

import content.ContentChild
import motion.SlideDirection
import state.TransitionTracker

data class AnimationItem(
    val child: ContentChild,
    val direction: SlideDirection,
    val transitionState: TransitionTracker,
    val animator: TransitionAnimator?
)
