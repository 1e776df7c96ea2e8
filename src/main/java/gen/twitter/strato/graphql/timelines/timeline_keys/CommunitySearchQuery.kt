package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

/**
 * A search inside one community.
 */
@Serializable
public data class CommunitySearchQuery(
	public val communityId: Long,
	public val rawQuery: String
)
