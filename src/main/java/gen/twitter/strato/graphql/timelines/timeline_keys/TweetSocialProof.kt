/*
 * A serializable record of a Long id and a Long list; neither has a default, so both must be
 * supplied.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
public data class TweetSocialProof(
	public val id: Long,
	public val socialProofUsers: List<Long>
)
