/*
 * Serializable key type built from a single Long, with equals, hashCode and toString defined over
 * that value.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class `TimelineKey$CommunityMembersTimeline`(@JvmField val b: Long): TimelineKey() {
    companion object {}

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is `TimelineKey$CommunityMembersTimeline`) {
            return false
        }
        return b == other.b
    }

    override fun hashCode(): Int {
        // Equal Longs give equal hashes, matching equals; for b = 100 the hash is 100.
        return b.hashCode()
    }

    override fun toString(): String =  buildString {
        append("TimelineKey(communityMembersTimeline=")
        append(b)
        append(")")
    }
}
