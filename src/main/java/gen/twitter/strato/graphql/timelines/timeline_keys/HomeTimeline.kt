/*
 * A serializable TimelineKey variant for homeTimeline carrying a payload that can only be null.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class `TimelineKey$HomeTimeline`(@JvmField val value: Nothing?) : TimelineKey() {
  companion object {}

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is `TimelineKey$HomeTimeline`) return false
    return value == other.value
  }

  // Null-safe: a Void value is always null.
  override fun hashCode(): Int = value.hashCode()

  /**
   * Always renders as TimelineKey(homeTimeline=null), since value has no non-null state.
   */
  override fun toString(): String = "TimelineKey(homeTimeline=$value)"
}
