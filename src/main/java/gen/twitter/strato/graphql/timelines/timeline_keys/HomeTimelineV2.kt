/*
 * Marks the homeTimelineV2 case of TimelineKey; its value is typed Nothing? and so is null in
 * every instance.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class `TimelineKey$HomeTimelineV2`(@JvmField val value: Nothing?) : TimelineKey() {
  companion object {}

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is `TimelineKey$HomeTimelineV2`) return false
    // Two instances therefore always compare equal, matching the constant hash of zero.
    return value == other.value
  }

  // Null-safe: a Void value is always null.
  override fun hashCode(): Int = value.hashCode()

  override fun toString(): String = "TimelineKey(homeTimelineV2=$value)"
}
