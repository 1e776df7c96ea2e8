/*
 * Wraps a SearchQuery as the listSearchTimeline case of TimelineKey.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class `TimelineKey$ListSearchTimeline`(@JvmField val value: SearchQuery) : TimelineKey() {
  companion object {}

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is `TimelineKey$ListSearchTimeline`) return false
    // A ListSearchTimeline and a LatestSearchTimeline with equal queries are still unequal, since
    // the type check above rejects the other class.
    return value == other.value
  }

  override fun hashCode(): Int = value.hashCode()

  override fun toString(): String = "TimelineKey(listSearchTimeline=$value)"
}
