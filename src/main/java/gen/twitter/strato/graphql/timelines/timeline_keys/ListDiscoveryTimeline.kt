/*
 * Carries a Long as the listDiscoveryTimeline case of TimelineKey, serializable with
 * kotlinx.serialization.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class `TimelineKey$ListDiscoveryTimeline`(@JvmField val value: Long) : TimelineKey() {
  companion object {}

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is `TimelineKey$ListDiscoveryTimeline`) return false
    // Plain numeric comparison; a ListDiscoveryTimeline key never equals another TimelineKey case
    // with the same number.
    return value == other.value
  }

  override fun hashCode(): Int = value.hashCode()

  override fun toString(): String = "TimelineKey(listDiscoveryTimeline=$value)"
}
