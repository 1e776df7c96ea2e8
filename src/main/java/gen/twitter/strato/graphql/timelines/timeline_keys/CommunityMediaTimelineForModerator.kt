/*
 * Wraps one Long as a serializable timeline key; two keys of this class are interchangeable in
 * maps and sets when their Longs are equal.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class `TimelineKey$CommunityMediaTimelineForModerator`(@JvmField val b: Long): TimelineKey() {
    companion object {}

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is `TimelineKey$CommunityMediaTimelineForModerator`) {
            return false
        }
        return b == other.b
    }

    override fun hashCode(): Int {
        return b.hashCode()
    }

    override fun toString(): String =  buildString {
        // For b = 3 the string is TimelineKey(communityMediaTimelineForModerator=3).
        append("TimelineKey(communityMediaTimelineForModerator=")
        append(b)
        append(")")
    }
}
