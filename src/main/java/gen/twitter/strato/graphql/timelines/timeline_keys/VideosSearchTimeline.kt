/*
 * TimelineKey variant wrapping a SearchQuery, with equals, hashCode and toString all delegating to
 * that query.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class VideosSearchTimeline(
    val query: SearchQuery
) : TimelineKey() {

    /**
     * Equality rests on SearchQuery's own equals, and other subclasses never match.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
        is VideosSearchTimeline -> {
          (query == other.query)
        }
        else -> false
        }
    }
    override fun hashCode(): Int {
        return query.hashCode()
    }

    override fun toString(): String {
        return "TimelineKey(videosSearchTimeline=$query)"
    }

    companion object {
    }
}
