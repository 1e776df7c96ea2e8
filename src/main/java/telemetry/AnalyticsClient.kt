package telemetry

import app.analytics2.AnalyticsEvent
import app.flow2.h_2

/**
 * An analytics client: started once, configured, told the user, screen and tags, then given events
 * (critical ones are sent before the rest); flush sends what is queued and reset forgets the user.
 * NoOpEventSink is the implementation that drops everything.
 */
interface AnalyticsClient {
    fun start()
    fun config(): h_2
    fun setDebug(enabled: Boolean)
    fun setUserId(userId: String?)
    fun setScreen(name: String?)
    fun setTag(tag: String?)
    fun setEnabled(enabled: Boolean)
    fun logEvent(event: AnalyticsEvent, props: Map<String, Any>?, value: Double?, critical: Boolean)
    fun logEventString(eventString: String, props: Map<String, Any>?, critical: Boolean)
    fun flush()
    fun reset()
}
