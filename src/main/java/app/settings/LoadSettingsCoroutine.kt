/*
 * A coroutine body that asks its owner to refresh settings, ignoring the scope.
 */
package app.settings

import kotlinx.coroutines.CoroutineScope

class LoadSettingsCoroutine(
    private val owner: DataControlsComponent,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.refreshSettings()
    }
}
