/*
 * A serializable holder for one optional id string, which defaults to null when it is omitted.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
public data class TopicId(
	public val id: String? = null
)
