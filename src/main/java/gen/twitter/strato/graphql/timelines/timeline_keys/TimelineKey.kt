package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

/**
 * The key of a timeline: each variant (TimelineKey$HomeTimeline, ...) wraps the one value that
 * names its timeline.
 */
@Serializable
sealed class TimelineKey {
    companion object
}
