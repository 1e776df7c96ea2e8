/*
 * Wraps a SearchQuery as the latestSearchTimeline case of TimelineKey, serializable with
 * kotlinx.serialization.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class `TimelineKey$LatestSearchTimeline`(@JvmField val value: SearchQuery) : TimelineKey() {
  companion object {}

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is `TimelineKey$LatestSearchTimeline`) return false
    // Compares through SearchQuery's equals; the hash below delegates likewise, so both stay in
    // step.
    return value == other.value
  }

  override fun hashCode(): Int = value.hashCode()

  override fun toString(): String = "TimelineKey(latestSearchTimeline=$value)"
}
