/*
 * Serializable key type carrying one Long, compared, hashed and printed by that value alone.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class `TimelineKey$CommunityDiscoveryTimeline`(@JvmField val b: Long): TimelineKey() {
    companion object {}

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The check is on this exact class, which is final, so keys of different kinds never
        // compare equal.
        if (other !is `TimelineKey$CommunityDiscoveryTimeline`) {
            return false
        }
        return b == other.b
    }

    override fun hashCode(): Int {
        return b.hashCode()
    }

    override fun toString(): String =  buildString {
        // For b = 42 the result reads TimelineKey(communityDiscoveryTimeline=42).
        append("TimelineKey(communityDiscoveryTimeline=")
        append(b)
        append(")")
    }
}
