/*
 * TimelineKey variant keyed by one user id, with equals, hashCode and toString all driven by that
 * id alone.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class WebSidebarTtfTimeline(
    val userId: Long
) : TimelineKey() {

    /**
     * Matches only another WebSidebarTtfTimeline with the same userId.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
        is WebSidebarTtfTimeline -> {
          (userId == other.userId)
        }
        else -> false
        }
    }
    override fun hashCode(): Int {
        return userId.hashCode()
    }

    override fun toString(): String {
        return "TimelineKey(webSidebarTtfTimeline=$userId)"
    }

    companion object {
    }
}
