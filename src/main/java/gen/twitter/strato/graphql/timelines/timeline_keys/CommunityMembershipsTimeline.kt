/*
 * One Long wrapped as a serializable timeline key, compared, hashed and printed by value.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class `TimelineKey$CommunityMembershipsTimeline`(@JvmField val b: Long): TimelineKey() {
    companion object {}

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Because this class is final, the type test rejects every other key kind, including ones
        // carrying the same Long.
        if (other !is `TimelineKey$CommunityMembershipsTimeline`) {
            return false
        }
        return b == other.b
    }

    override fun hashCode(): Int {
        return b.hashCode()
    }

    override fun toString(): String =  buildString {
        append("TimelineKey(communityMembershipsTimeline=")
        append(b)
        append(")")
    }
}
