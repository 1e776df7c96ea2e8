/*
 * Serializable key with a single Long; two instances are equal and hash alike exactly when their
 * Longs match.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class `TimelineKey$CommunityLoggedOutTimeline`(@JvmField val b: Long): TimelineKey() {
    companion object {}

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is `TimelineKey$CommunityLoggedOutTimeline`) {
            return false
        }
        return b == other.b
    }

    override fun hashCode(): Int {
        // Long's hash xors its upper and lower 32 bits, so 1L shl 32 hashes to 1.
        return b.hashCode()
    }

    override fun toString(): String =  buildString {
        append("TimelineKey(communityLoggedOutTimeline=")
        append(b)
        append(")")
    }
}
