/*
 * Wraps a SearchQuery as the mediaSearchTimeline case of TimelineKey.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class `TimelineKey$MediaSearchTimeline`(@JvmField val value: SearchQuery) : TimelineKey() {
  companion object {}

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is `TimelineKey$MediaSearchTimeline`) return false
    // Delegates to SearchQuery's equals; an instance never equals another TimelineKey case even
    // when the query is the same.
    return value == other.value
  }

  override fun hashCode(): Int = value.hashCode()

  override fun toString(): String = "TimelineKey(mediaSearchTimeline=$value)"
}
