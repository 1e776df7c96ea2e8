/*
 * Wraps a Long as the listTimeline case of TimelineKey, serializable with kotlinx.serialization.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class `TimelineKey$ListTimeline`(@JvmField val value: Long) : TimelineKey() {
  companion object {}

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is `TimelineKey$ListTimeline`) return false
    return value == other.value
  }

  /**
   * Long's hash, so a negative value such as -1L hashes to 0.
   */
  override fun hashCode(): Int = value.hashCode()

  override fun toString(): String = "TimelineKey(listTimeline=$value)"
}
