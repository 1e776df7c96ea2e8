/*
 * Implements every Analytics member that has no body in the interface with a method that does
 * nothing. Calls to the interface's default methods (track, log, logEvent, openMessenger and the
 * rest) end up here too, so they also do nothing.
 */
package app.analytics2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/** Analytics that track nothing: what previews use instead of the app's. */
object NoOpAnalytics : Analytics {
  override fun trackEvent(event: AnalyticsEvent, properties: Map<String, String>?, value: Double?, statsigOnly: Boolean) {}

  override fun trackRawEvent(eventString: String, properties: Map<String, String>?, statsigOnly: Boolean) {}

  /**
   * An empty flow completes at once without emitting, so a collector of events() returns instead
   * of waiting.
   */
  override fun trackedEvents(): Flow<String> = emptyFlow()

  override fun startScreen(screen: String) {}

  override fun endScreen(screen: String) {}

  override fun startFeedActive() {}

  override fun endFeedActive() {}

  override fun startSession(background: Boolean) {}

  override fun endSession(isBackground: Boolean) {}

  override fun showMessageComposer(screen: String) {}

  override fun showHome() {}
}
