/*
 * A serializable record of a user id and raw query text, each with a default so it can be omitted.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
public data class UserSearchQuery(
	public val userId: Long = 0L,
	public val rawQuery: String = ""
)
