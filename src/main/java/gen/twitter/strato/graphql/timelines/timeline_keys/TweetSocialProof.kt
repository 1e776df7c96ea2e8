package gen.twitter.strato.graphql.timelines.timeline_keys

import app.serialization.WithSerializer

/**
 * Neither field has a default, so both must always be supplied.
 */
@WithSerializer
public data class TweetSocialProof(
	public val id: Long,
	public val socialProofUsers: List<Long>
)
