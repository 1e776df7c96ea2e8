/*
 * Ends the host's transition action if one is set; a null action makes this a no-op, pairing with
 * SetActionCoroutine.
 */
package animation


import concurrency.TaskScope

import transition.TransitionHost

class ActionCoroutine(val host: TransitionHost) {
    suspend operator fun invoke(scope: TaskScope) {
        val action = host.action
        if (action != null) {
            action.end()
        }
    }
}
