/*
 * Sends ConversationDefaultsContinuation as the error effect without logging or tracking.
 */
package app.billing

internal suspend fun sendErrorEffectContinuation(viewModel: SuperGroWithUpgradeViewModel) {
    viewModel.getBillingInteractor().send(ConversationDefaultsContinuation)
}
