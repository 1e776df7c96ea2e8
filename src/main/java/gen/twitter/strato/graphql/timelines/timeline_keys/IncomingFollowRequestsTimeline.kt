/*
 * Serializable TimelineKey case for incomingFollowRequestsTimeline whose only field, typed
 * Nothing?, is null in every instance.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class `TimelineKey$IncomingFollowRequestsTimeline`(@JvmField val value: Nothing?) : TimelineKey() {
  companion object {}

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is `TimelineKey$IncomingFollowRequestsTimeline`) return false
    return value == other.value
  }

  // Null-safe: a Void value is always null.
  override fun hashCode(): Int = value.hashCode()

  /**
   * Prints TimelineKey(incomingFollowRequestsTimeline=null) for every instance, since value cannot
   * be anything else.
   */
  override fun toString(): String = "TimelineKey(incomingFollowRequestsTimeline=$value)"
}
