/*
 * Clears the session store, then invokes the settings store's onReset action.
 */
package app.settings2

import app.ui6.ReceiverAction

internal suspend fun resetAndNotifyJob(viewModel: GrokComponent) {
    viewModel.getSessionStore().update(null)
    (viewModel.getSettingsStore().onReset as ReceiverAction).invoke()
}
