/*
 * Animates the host's secondary seeker toward Visible through animateTo; PreEnterCoroutine instead
 * snaps it to PreEnter.
 */
package animation

import concurrency.TaskScope


import transition.TransitionHost

import visibility.EnterExitPhase

class VisibleCoroutine(val host: TransitionHost) {
    suspend operator fun invoke(scope: TaskScope) {
        val seeker = host.secondary
        val phase = EnterExitPhase.Visible
        seeker.animateTo(phase)
    }
}
