package seeking

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.core.SeekableTransitionState

/** A child's seekable enter/exit transition (seekTo, animateTo, snapTo): Compose's SeekableTransitionState. */
typealias TransitionSeeker = SeekableTransitionState<EnterExitState>
