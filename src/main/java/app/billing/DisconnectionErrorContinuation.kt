/*
 * Handles a lost billing connection by logging and sending ConversationDefaultsContinuation as the
 * error effect.
 */
package app.billing

internal suspend fun disconnectionErrorContinuation(viewModel: SuperGroWithUpgradeViewModel) {
    viewModel.logMessage("Sending error effect due to disconnection")
    viewModel.getBillingInteractor().send(ConversationDefaultsContinuation)
}
