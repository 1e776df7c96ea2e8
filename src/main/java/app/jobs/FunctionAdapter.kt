/*
 * Adapts an argument-free suspend function to one taking a CoroutineScope, ignoring the scope.
 */
package app.jobs

import kotlinx.coroutines.CoroutineScope

internal class FunctionAdapter(
    private val f: suspend () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        f()
    }
}
