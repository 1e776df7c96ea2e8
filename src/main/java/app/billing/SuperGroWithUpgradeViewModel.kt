package app.billing

import app.analytics2.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel

/**
 * What the upgrade screen's purchase continuations and its billing connection listener use of its
 * component: the screen log, the analytics events (tagged with the screen's source), the channel
 * of effects to the UI and the scope its jobs run in.
 */
interface SuperGroWithUpgradeViewModel {
    fun logMessage(message: String)

    fun trackEvent(event: AnalyticsEvent, map: Map<String, Any?>?)

    fun getBillingInteractor(): SendChannel<SubscriptionEffect>

    val coroutineScope: CoroutineScope

    /** The names the billing connection listener uses for coroutineScope and logMessage. */
    val scope: CoroutineScope get() = coroutineScope

    fun log(message: String) = logMessage(message)
}
