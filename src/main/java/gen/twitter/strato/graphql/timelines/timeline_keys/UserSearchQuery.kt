package gen.twitter.strato.graphql.timelines.timeline_keys

import app.serialization.WithSerializer

/**
 * Both fields have defaults, so UserSearchQuery() needs no arguments.
 */
@WithSerializer
public data class UserSearchQuery(
	public val userId: Long = 0L,
	public val rawQuery: String = ""
)
