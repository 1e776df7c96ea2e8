/*
 * A TimelineKey variant wrapping a Long, with equality by value.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class `TimelineKey$BlueVerifiedFollowersTimeline`(@JvmField val value: Long) : TimelineKey() {
    companion object {}

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is `TimelineKey$BlueVerifiedFollowersTimeline`) return false
        return value == other.value
    }

    /**
     * Hashes as java.lang.Long does, value XOR (value ushr 32) truncated to Int, so small
     * non-negative values hash to themselves.
     */
    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "TimelineKey(blueVerifiedFollowersTimeline=$value)"
}
