/*
 * Serializable key type holding one Long, which alone drives equals, hashCode and toString.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class `TimelineKey$CommunityTimelineHomeForModerator`(@JvmField val b: Long): TimelineKey() {
    companion object {}

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The exact-class test keeps this key distinct from the plain home key even when both hold
        // the same Long.
        if (other !is `TimelineKey$CommunityTimelineHomeForModerator`) {
            return false
        }
        return b == other.b
    }

    override fun hashCode(): Int {
        return b.hashCode()
    }

    override fun toString(): String =  buildString {
        append("TimelineKey(communityTimelineHomeForModerator=")
        append(b)
        append(")")
    }
}
