/*
 * Reports a failed BillingResult by logging it, tracking the error event with its response code
 * and debug message, then sending ConversationDefaultsContinuation.
 */
package app.billing

import app.analytics2.AnalyticsEvent
import com.android.billingclient.api.BillingResult

internal suspend fun errorEffectContinuation(viewModel: SuperGroWithUpgradeViewModel, errorInfo: BillingResult) {
    viewModel.logMessage("Sending error effect")
    // The response code is converted with toString so both map values are strings.
    viewModel.trackEvent(AnalyticsEvent.SUBSCRIBE_ERROR,
        mapOf(
            "response_code" to errorInfo.responseCode.toString(),
            "debug_message" to errorInfo.debugMessage
        )
    )
    viewModel.getBillingInteractor().send(ConversationDefaultsContinuation)
}
