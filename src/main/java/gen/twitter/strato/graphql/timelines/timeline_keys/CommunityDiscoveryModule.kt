/*
 * Serializable timeline key holding one Long; equality, hashing and toString depend on that value
 * only, so two instances with the same Long act as one map or set key.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class `TimelineKey$CommunityDiscoveryModule`(@JvmField val b: Long): TimelineKey() {
    companion object {}

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is `TimelineKey$CommunityDiscoveryModule`) {
            return false
        }
        return b == other.b
    }

    override fun hashCode(): Int {
        // Long's hash xors its high and low 32-bit halves, so b = 7 hashes to 7.
        return b.hashCode()
    }

    override fun toString(): String =  buildString {
        append("TimelineKey(communityDiscoveryModule=")
        append(b)
        append(")")
    }
}
