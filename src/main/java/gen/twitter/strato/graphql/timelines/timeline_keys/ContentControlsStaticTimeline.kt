package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

/**
 * Names one of the fixed content-controls timelines.
 */
@Serializable
public data class ContentControlsStaticTimeline(
	public val timelineId: String
)
