/*
 * Snaps the host's secondary seeker straight to PreEnter, while VisibleCoroutine animates the same
 * seeker to Visible.
 */
package animation

import concurrency.TaskScope


import transition.TransitionHost

import visibility.EnterExitPhase

class PreEnterCoroutine(val host: TransitionHost) {
    suspend operator fun invoke(scope: TaskScope) {
        val seeker = host.secondary
        val phase = EnterExitPhase.PreEnter
        seeker.snapTo(phase)
    }
}
