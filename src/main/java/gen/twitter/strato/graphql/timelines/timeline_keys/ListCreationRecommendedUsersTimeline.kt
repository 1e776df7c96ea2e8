/*
 * Wraps a Long as the listCreationRecommendedUsersTimeline case of TimelineKey; instances match
 * when the numbers match.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class `TimelineKey$ListCreationRecommendedUsersTimeline`(@JvmField val value: Long) : TimelineKey() {
  companion object {}

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is `TimelineKey$ListCreationRecommendedUsersTimeline`) return false
    return value == other.value
  }

  /**
   * Uses Long's hash, the XOR of the high and low 32 bits, so 5L hashes to 5.
   */
  override fun hashCode(): Int = value.hashCode()

  override fun toString(): String = "TimelineKey(listCreationRecommendedUsersTimeline=$value)"
}
