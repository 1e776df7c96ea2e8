/*
 * Marker case listDiscoveryListMixerTimeline of TimelineKey; the Nothing? value leaves null as the
 * only possible payload.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class `TimelineKey$ListDiscoveryListMixerTimeline`(@JvmField val value: Nothing?) : TimelineKey() {
  companion object {}

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is `TimelineKey$ListDiscoveryListMixerTimeline`) return false
    // Always true here, because both values must be null; this matches the constant hash of zero.
    return value == other.value
  }

  // Null-safe: a Void value is always null.
  override fun hashCode(): Int = value.hashCode()

  override fun toString(): String = "TimelineKey(listDiscoveryListMixerTimeline=$value)"
}
