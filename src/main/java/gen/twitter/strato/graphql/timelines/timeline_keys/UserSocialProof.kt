package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

/**
 * The user whose social proof is listed, with the users that make it up.
 */
@Serializable
public data class UserSocialProof(
	public val id: Long,
	public val socialProofUsers: List<Long>
)
