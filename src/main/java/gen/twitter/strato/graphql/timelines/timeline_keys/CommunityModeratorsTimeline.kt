/*
 * Serializable timeline key around one Long; the Long alone decides equality, the hash code and
 * the printed form.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class `TimelineKey$CommunityModeratorsTimeline`(@JvmField val b: Long): TimelineKey() {
    companion object {}

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is `TimelineKey$CommunityModeratorsTimeline`) {
            return false
        }
        return b == other.b
    }

    override fun hashCode(): Int {
        return b.hashCode()
    }

    override fun toString(): String =  buildString {
        // A key with b = 12 prints as TimelineKey(communityModeratorsTimeline=12).
        append("TimelineKey(communityModeratorsTimeline=")
        append(b)
        append(")")
    }
}
