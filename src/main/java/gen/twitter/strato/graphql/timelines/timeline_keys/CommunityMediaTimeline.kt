/*
 * Serializable timeline key whose identity is one Long: equality, hash and text form all read only
 * b.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class `TimelineKey$CommunityMediaTimeline`(@JvmField val b: Long): TimelineKey() {
    companion object {}

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is `TimelineKey$CommunityMediaTimeline`) {
            return false
        }
        // A plain comparison of the two Long values; no null case arises since b is a non-null
        // Long.
        return b == other.b
    }

    override fun hashCode(): Int {
        return b.hashCode()
    }

    override fun toString(): String =  buildString {
        append("TimelineKey(communityMediaTimeline=")
        append(b)
        append(")")
    }
}
