package app.analytics2

import kotlinx.coroutines.flow.Flow

/**
 * Tracks events and screen, feed and session times, and opens the support messenger; implemented by
 * GrokAnalyticsImpl. track, log and logEvent are the names callers also use for trackEvent.
 */
interface Analytics {
  fun trackEvent(
    event: AnalyticsEvent,
    properties: Map<String, String>? = null,
    value: Double? = null,
    statsigOnly: Boolean = false,
  )

  fun trackRawEvent(eventString: String, properties: Map<String, String>? = null, statsigOnly: Boolean = false)

  /** The names the gRPC calls use for trackRawEvent, for their start and error events. */
  fun trackEvent(eventString: String, properties: Map<String, String>? = null, statsigOnly: Boolean = false) =
    trackRawEvent(eventString, properties, statsigOnly)

  fun trackErrorEvent(eventString: String, properties: Map<String, String>? = null, statsigOnly: Boolean = false) =
    trackRawEvent(eventString, properties, statsigOnly)

  /** Names of the events as they are tracked. */
  fun trackedEvents(): Flow<String>

  fun startScreen(screen: String)

  fun endScreen(screen: String)

  fun startFeedActive()

  fun endFeedActive()

  /** The names the image feed gives the feed's active-time tracking. */
  fun startTrackingImagineActiveMs() = startFeedActive()

  fun stopTrackingImagineActiveMs() = endFeedActive()

  fun startSession(background: Boolean)

  fun endSession(isBackground: Boolean)

  fun showMessageComposer(screen: String)

  fun showHome()

  fun track(event: AnalyticsEvent, properties: Map<String, String>? = null) = trackEvent(event, properties)

  fun log(event: AnalyticsEvent, properties: Map<String, String>? = null) = trackEvent(event, properties)

  /** Logs [event] with the install referrer it came from. */
  fun log(event: AnalyticsEvent, referrer: String) = trackEvent(event, mapOf("referrer" to referrer))

  /** Values that are not strings (the upgrade screen's) are tracked as their text. */
  fun logEvent(event: AnalyticsEvent, properties: Map<String, Any?>? = null) =
    trackEvent(event, properties?.mapValues { it.value.toString() })

  fun events(): Flow<String> = trackedEvents()

  /** Opens the support messenger with [message] filled in. */
  fun openMessenger(message: String) = showMessageComposer(message)

  /** The local gallery's upsell (access to the camera roll) came into view. */
  fun logGalleryUpsellShown() = trackEvent(AnalyticsEvent.IMAGE_FEED_CAMERA_ROLL_GATE_SHOWN)
}
