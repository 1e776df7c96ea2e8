package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

/**
 * The query text a search timeline is keyed by.
 */
@Serializable
public data class SearchQuery(
	public val rawQuery: String
)
