/*
 * Animates the host's primary seeker toward PostExit through animateTo, whereas
 * SetVisibleCoroutine snaps that seeker to Visible.
 */
package animation

import concurrency.TaskScope

import seeking.TransitionSeeker

import transition.TransitionHost

import visibility.EnterExitPhase

class PostExitCoroutine(val host: TransitionHost) {
    suspend operator fun invoke(scope: TaskScope) {
        val seeker = host.primary as TransitionSeeker
        val phase = EnterExitPhase.PostExit
        seeker.animateTo(phase)
    }
}
