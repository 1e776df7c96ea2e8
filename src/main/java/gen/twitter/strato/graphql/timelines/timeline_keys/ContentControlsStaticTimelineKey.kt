/*
 * Wraps a ContentControlsStaticTimeline value as a serializable timeline key, forwarding equality,
 * hashing and string form to that value.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class `TimelineKey$ContentControlsStaticTimeline`(@JvmField val b: ContentControlsStaticTimeline): TimelineKey() {
    companion object {}

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is `TimelineKey$ContentControlsStaticTimeline`) {
            return false
        }
        // Matching depends entirely on the wrapped type's equals.
        if (b != other.b) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Equal keys hash alike only if the wrapped type keeps its equals and hashCode consistent.
        return b.hashCode()
    }

    override fun toString(): String =  buildString {
        append("TimelineKey(contentControlsStaticTimeline=")
        append(b)
        append(")")
    }
}
