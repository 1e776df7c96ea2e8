/*
 * Wraps a Long as the listEditRecommendedUsersTimeline case of TimelineKey.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class `TimelineKey$ListEditRecommendedUsersTimeline`(@JvmField val value: Long) : TimelineKey() {
  companion object {}

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is `TimelineKey$ListEditRecommendedUsersTimeline`) return false
    return value == other.value
  }

  /**
   * Long's hash folds high into low bits: 1L shl 32 and 1L both hash to 1, yet equals keeps them
   * apart.
   */
  override fun hashCode(): Int = value.hashCode()

  override fun toString(): String = "TimelineKey(listEditRecommendedUsersTimeline=$value)"
}
