/*
 * Groups a child with its slide direction, transition tracker and optional animator; as a data
 * class, equality compares all four.
 */
package animation

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.core.MutableTransitionState
import com.arkivanov.decompose.Child
import com.arkivanov.decompose.extensions.compose.stack.animation.Direction as SlideDirection
import com.arkivanov.decompose.extensions.compose.stack.animation.StackAnimator as TransitionAnimator

data class AnimationItem(
    val child: Child.Created<*, *>,
    val direction: SlideDirection,
    val transitionState: MutableTransitionState<EnterExitState>,
    val animator: TransitionAnimator?
)
