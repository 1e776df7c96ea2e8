/*
 * Reports a billing setup failure by logging and sending ConversationDefaultsContinuation as the
 * error effect.
 */
package app.billing

internal suspend fun setupFailedContinuation(viewModel: SuperGroWithUpgradeViewModel) {
    viewModel.logMessage("Billing setup failed, sending error effect")
    viewModel.getBillingInteractor().send(ConversationDefaultsContinuation)
}
