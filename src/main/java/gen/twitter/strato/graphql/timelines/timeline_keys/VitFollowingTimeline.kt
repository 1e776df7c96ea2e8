/*
 * TimelineKey variant whose only field has type Nothing, which has no values, so no instance can
 * be constructed.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class VitFollowingTimeline(
    val value: Nothing
) : TimelineKey() {

    /**
     * These members need an instance, which the Nothing field rules out.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
        is VitFollowingTimeline -> {
          (value == other.value)
        }
        else -> false
        }
    }
    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "TimelineKey(vitFollowingTimeline=$value)"
    }

    companion object {
    }
}
