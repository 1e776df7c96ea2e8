/*
 * Wraps a single Long as one serializable kind of timeline key, with value equality, a hash and a
 * readable string all taken from that Long alone.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class `TimelineKey$CommunityAboutTimeline`(@JvmField val b: Long): TimelineKey() {
    companion object {}

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // A key of another class never matches here, even when it holds the same Long.
        if (other !is `TimelineKey$CommunityAboutTimeline`) {
            return false
        }
        return b == other.b
    }

    override fun hashCode(): Int {
        return b.hashCode()
    }

    override fun toString(): String =  buildString {
        append("TimelineKey(communityAboutTimeline=")
        append(b)
        append(")")
    }
}
