/*
 * Wraps a Long as the listManagementTimeline case of TimelineKey, serializable with
 * kotlinx.serialization.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class `TimelineKey$ListManagementTimeline`(@JvmField val value: Long) : TimelineKey() {
  companion object {}

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is `TimelineKey$ListManagementTimeline`) return false
    return value == other.value
  }

  override fun hashCode(): Int = value.hashCode()

  /**
   * Renders the number directly, for example TimelineKey(listManagementTimeline=7) for value 7.
   */
  override fun toString(): String = "TimelineKey(listManagementTimeline=$value)"
}
