/*
 * Marker case listRecommendationsTimeline of TimelineKey, whose Nothing? value is null in every
 * instance.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class `TimelineKey$ListRecommendationsTimeline`(@JvmField val value: Nothing?) : TimelineKey() {
  companion object {}

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is `TimelineKey$ListRecommendationsTimeline`) return false
    // Only the class check above can fail; the value comparison is always null against null.
    return value == other.value
  }

  // Null-safe: a Void value is always null.
  override fun hashCode(): Int = value.hashCode()

  override fun toString(): String = "TimelineKey(listRecommendationsTimeline=$value)"
}
