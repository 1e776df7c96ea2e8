/*
 * Seeks the host's primary seeker toward PostExit at the progress fraction read once at
 * invocation, so later progress changes need another invocation.
 */
package animation

import concurrency.TaskScope

import progress.SeekProgress


import transition.TransitionHost

import visibility.EnterExitPhase

class PostExitAnimationCoroutine(val host: TransitionHost, val progress: SeekProgress) {
    suspend operator fun invoke(scope: TaskScope) {
        val seeker = host.primary
        val fraction = progress.fraction
        val phase = EnterExitPhase.PostExit
        seeker.seekTo(fraction, phase)
    }
}
