/*
 * Runs the target's refresh inside a new coroutine scope and suspends until all work started there
 * finishes.
 */
package app.callbacks

import app.state.RefreshTarget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class RefreshCoroutine(private val target: RefreshTarget) {
    suspend operator fun invoke(scope: CoroutineScope): Unit = coroutineScope {
        target.refresh(this)
    }
}
