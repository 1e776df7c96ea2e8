/*
 * Singleton AnalyticsClient whose methods all have empty bodies, so nothing is started, logged,
 * flushed or stored. config() is the only member that returns a value, and it gives back the
 * shared g_2.x rather than building one.
 */
package telemetry

import telemetry.AnalyticsClient as Analytics
import app.analytics2.AnalyticsEvent
import app.flow2.g_2
import app.flow2.h_2

/**
 * No-op [Analytics] implementation; every call is ignored.
 * Immutable and thread-safe.
 */
object NoOpEventSink : Analytics {
    override fun start() {}
    override fun config(): h_2 = g_2.x
    override fun setDebug(enabled: Boolean) {}
    override fun setUserId(userId: String?) {}
    override fun setScreen(name: String?) {}
    override fun setTag(tag: String?) {}
    override fun setEnabled(enabled: Boolean) {}

    override fun logEvent(event: AnalyticsEvent, props: Map<String, Any>?, value: Double?, critical: Boolean) {}
    override fun logEventString(eventString: String, props: Map<String, Any>?, critical: Boolean) {}
    override fun flush() {}
    override fun reset() {}
}
