/*
 * Keeps a single Long as a serializable timeline key with value-based equals and hashCode and a
 * labelled toString.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class `TimelineKey$CommunityTimeline`(@JvmField val b: Long): TimelineKey() {
    companion object {}

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is `TimelineKey$CommunityTimeline`) {
            return false
        }
        return b == other.b
    }

    override fun hashCode(): Int {
        // The hash is Long's standard xor of high and low words, so -1L hashes to 0.
        return b.hashCode()
    }

    override fun toString(): String =  buildString {
        append("TimelineKey(communityTimeline=")
        append(b)
        append(")")
    }
}
