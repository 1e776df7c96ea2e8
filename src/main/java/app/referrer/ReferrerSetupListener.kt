package app.referrer

import app.analytics.TaskDispatcher
import referrer.ReferrerClient

/**
 * Hears how setting up the install referrer connection ended: code 0 (connected) fetches the
 * referrer and hands it to [onResult], any other code hands on null. The work is the task
 * dispatcher's install-referrer step (TaskDispatcher.handleInstallReferrerSetup).
 */
class ReferrerSetupListener(client: ReferrerClient, onResult: (Any?) -> Unit) {
    val dispatcher = TaskDispatcher(0, client, onResult)

    fun onSetupFinished(responseCode: Int) {
        dispatcher.handleInstallReferrerSetup(responseCode)
    }
}
