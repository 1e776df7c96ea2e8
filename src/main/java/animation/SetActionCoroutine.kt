/*
 * Begins the host's transition action, doing nothing when none is set; ActionCoroutine ends it.
 */
package animation


import concurrency.TaskScope

import transition.TransitionHost

class SetActionCoroutine(val host: TransitionHost) {
    suspend operator fun invoke(scope: TaskScope) {
        val action = host.action
        if (action != null) {
            action.begin()
        }
    }
}
