/*
 * Animates the host's primary seeker toward PostExit through animateTo, whereas
 * SetVisibleCoroutine snaps that seeker to Visible.
 */
package animation

import concurrency.TaskScope


import transition.TransitionHost

import visibility.EnterExitPhase

class PostExitCoroutine(val host: TransitionHost) {
    suspend operator fun invoke(scope: TaskScope) {
        val seeker = host.primary
        val phase = EnterExitPhase.PostExit
        seeker.animateTo(phase)
    }
}
