package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

/**
 * A community timeline narrowed by a filter; filter is absent for the unfiltered one.
 */
@Serializable
public data class CommunityFilteredTimeline(
	public val communityId: Long,
	public val filter: String? = null
)
