/*
 * Snaps the host's secondary seeker straight to PreEnter, while VisibleCoroutine animates the same
 * seeker to Visible.
 */
package animation

import concurrency.TaskScope

import seeking.TransitionSeeker

import transition.TransitionHost

import visibility.EnterExitPhase

class PreEnterCoroutine(val host: TransitionHost) {
    suspend operator fun invoke(scope: TaskScope) {
        val seeker = host.secondary as TransitionSeeker
        val phase = EnterExitPhase.PreEnter
        seeker.snapTo(phase)
    }
}
