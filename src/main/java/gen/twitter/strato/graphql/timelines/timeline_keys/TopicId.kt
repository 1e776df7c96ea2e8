package gen.twitter.strato.graphql.timelines.timeline_keys

import app.serialization.WithSerializer

/**
 * The id defaults to null, so TopicId() needs no arguments.
 */
@WithSerializer
public data class TopicId(
	public val id: String? = null
)
