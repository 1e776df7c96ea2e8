/*
 * Seeks the host's secondary seeker toward Visible at the progress fraction read once per
 * invocation, the secondary-side twin of PostExitAnimationCoroutine.
 */
package animation

import concurrency.TaskScope

import progress.SeekProgress


import transition.TransitionHost

import visibility.EnterExitPhase

class VisibleAnimationCoroutine(val host: TransitionHost, val progress: SeekProgress) {
    suspend operator fun invoke(scope: TaskScope) {
        val seeker = host.secondary
        val fraction = progress.fraction
        val phase = EnterExitPhase.Visible
        seeker.seekTo(fraction, phase)
    }
}
