/*
 * Wraps a TopicId as the loggedOutImmersiveExploreMixerTimeline case of TimelineKey, serializable
 * with kotlinx.serialization.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class `TimelineKey$LoggedOutImmersiveExploreMixerTimeline`(@JvmField val value: TopicId) : TimelineKey() {
  companion object {}

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is `TimelineKey$LoggedOutImmersiveExploreMixerTimeline`) return false
    // Delegates to TopicId's equals, as hashCode below delegates to its hash.
    return value == other.value
  }

  override fun hashCode(): Int = value.hashCode()

  override fun toString(): String = "TimelineKey(loggedOutImmersiveExploreMixerTimeline=$value)"
}
