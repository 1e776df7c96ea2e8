package app.billing

import app.analytics2.AnalyticsEvent
import kotlinx.coroutines.channels.SendChannel

/**
 * What the upgrade screen's purchase continuations use of its view model: the screen log, the
 * analytics events (tagged with the screen's source) and the channel of effects to the UI.
 */
interface SuperGroWithUpgradeViewModel {
    fun logMessage(message: String)

    fun trackEvent(event: AnalyticsEvent, map: Map<String, Any?>?)

    fun getBillingInteractor(): SendChannel<SubscriptionEffect>
}
