/*
 * Clears the session store, then invokes the settings store's onResetAlt action.
 */
package app.settings2

import app.ui6.ReceiverAction

internal suspend fun resetAndNotifyAltJob(viewModel: GrokComponent) {
    viewModel.getSessionStore().update(null)
    (viewModel.getSettingsStore().onResetAlt as ReceiverAction).invoke()
}
