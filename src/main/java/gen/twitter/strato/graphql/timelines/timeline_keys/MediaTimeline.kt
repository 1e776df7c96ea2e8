/*
 * Wraps a Long as the mediaTimeline case of TimelineKey, serializable with kotlinx.serialization.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class `TimelineKey$MediaTimeline`(@JvmField val value: Long) : TimelineKey() {
  companion object {}

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is `TimelineKey$MediaTimeline`) return false
    // Primitive Long comparison, so 5L in two separate instances compares equal.
    return value == other.value
  }

  override fun hashCode(): Int = value.hashCode()

  override fun toString(): String = "TimelineKey(mediaTimeline=$value)"
}
