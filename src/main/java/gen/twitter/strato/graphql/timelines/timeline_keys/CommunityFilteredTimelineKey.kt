/*
 * Wraps a CommunityFilteredTimeline value as a serializable timeline key whose equality, hash and
 * string form are all delegated to that wrapped value.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class `TimelineKey$CommunityFilteredTimeline`(@JvmField val b: CommunityFilteredTimeline): TimelineKey() {
    companion object {}

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is `TimelineKey$CommunityFilteredTimeline`) {
            return false
        }
        // Equality rests on the wrapped type's own equals, so changing that type changes which
        // keys match.
        if (b != other.b) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return b.hashCode()
    }

    override fun toString(): String =  buildString {
        append("TimelineKey(communityFilteredTimeline=")
        // Prints whatever the wrapped value's toString returns.
        append(b)
        append(")")
    }
}
