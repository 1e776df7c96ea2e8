/*
 * Snaps the host's primary seeker straight to Visible without animating, unlike PostExitCoroutine,
 * which animates that seeker.
 */
package animation

import concurrency.TaskScope


import transition.TransitionHost

import visibility.EnterExitPhase

class SetVisibleCoroutine(val host: TransitionHost) {
    suspend operator fun invoke(scope: TaskScope) {
        val seeker = host.primary
        val phase = EnterExitPhase.Visible
        seeker.snapTo(phase)
    }
}
