/*
 * A serializable TimelineKey variant for homeLatestTimelineV2 whose payload can only be null, so
 * it acts as a marker.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class `TimelineKey$HomeLatestTimelineV2`(@JvmField val value: Nothing?) : TimelineKey() {
  companion object {}

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is `TimelineKey$HomeLatestTimelineV2`) return false
    // Both sides are always null, so every instance equals every other.
    return value == other.value
  }

  // Null-safe: a Void value is always null.
  override fun hashCode(): Int = value.hashCode()

  override fun toString(): String = "TimelineKey(homeLatestTimelineV2=$value)"
}
