/*
 * Serializable timeline key around a CommunitySearchQuery; equals, hashCode and toString each
 * forward to that query object.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class `TimelineKey$CommunityLatestSearchTimeline`(@JvmField val b: CommunitySearchQuery): TimelineKey() {
    companion object {}

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is `TimelineKey$CommunityLatestSearchTimeline`) {
            return false
        }
        // Two keys match only when their queries are equal by the query type's own equals.
        if (b != other.b) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Reusing the query's hash keeps equal keys hashing alike, as long as the query type's
        // equals and hashCode agree.
        return b.hashCode()
    }

    override fun toString(): String =  buildString {
        append("TimelineKey(communityLatestSearchTimeline=")
        append(b)
        append(")")
    }
}
