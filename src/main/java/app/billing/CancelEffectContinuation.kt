/*
 * Handles a user-cancelled purchase by logging it, tracking the cancellation event and sending
 * PurchaseCancelled to the billing interactor.
 */
package app.billing

import app.analytics2.AnalyticsEvent

internal suspend fun cancelEffectContinuation(viewModel: SuperGroWithUpgradeViewModel) {
    viewModel.logMessage("Sending cancel effect")
    viewModel.trackEvent(AnalyticsEvent.SUBSCRIBE_USER_CANCELLED, null)
    viewModel.getBillingInteractor().send(PurchaseCancelled)
}
