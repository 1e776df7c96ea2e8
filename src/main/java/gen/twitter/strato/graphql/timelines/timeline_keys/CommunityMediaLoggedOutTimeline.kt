/*
 * Holds one Long as a serializable timeline key, identified, hashed and printed by that Long
 * alone.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class `TimelineKey$CommunityMediaLoggedOutTimeline`(@JvmField val b: Long): TimelineKey() {
    companion object {}

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Mismatched key classes fail here even when both hold the same Long.
        if (other !is `TimelineKey$CommunityMediaLoggedOutTimeline`) {
            return false
        }
        return b == other.b
    }

    override fun hashCode(): Int {
        return b.hashCode()
    }

    override fun toString(): String =  buildString {
        // For b = 9 the output is TimelineKey(communityMediaLoggedOutTimeline=9).
        append("TimelineKey(communityMediaLoggedOutTimeline=")
        append(b)
        append(")")
    }
}
