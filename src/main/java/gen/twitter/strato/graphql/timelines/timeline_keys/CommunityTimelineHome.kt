/*
 * Wraps a single Long as a serializable timeline key; equality, hashing and text output use only
 * that Long.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class `TimelineKey$CommunityTimelineHome`(@JvmField val b: Long): TimelineKey() {
    companion object {}

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is `TimelineKey$CommunityTimelineHome`) {
            return false
        }
        // Compares the primitive values directly, so 0 matches 0 and no null case exists.
        return b == other.b
    }

    override fun hashCode(): Int {
        return b.hashCode()
    }

    override fun toString(): String =  buildString {
        append("TimelineKey(communityTimelineHome=")
        append(b)
        append(")")
    }
}
