/*
 * Serializable timeline key carrying one Long, equal to another instance of this class exactly
 * when the Longs match.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class `TimelineKey$CommunityTimelineForModerator`(@JvmField val b: Long): TimelineKey() {
    companion object {}

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Instances of other key classes are never equal here.
        if (other !is `TimelineKey$CommunityTimelineForModerator`) {
            return false
        }
        return b == other.b
    }

    override fun hashCode(): Int {
        return b.hashCode()
    }

    override fun toString(): String =  buildString {
        // With b = 5 this yields TimelineKey(communityTimelineForModerator=5).
        append("TimelineKey(communityTimelineForModerator=")
        append(b)
        append(")")
    }
}
