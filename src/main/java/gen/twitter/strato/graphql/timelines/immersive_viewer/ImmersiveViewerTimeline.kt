package gen.twitter.strato.graphql.timelines.immersive_viewer

import kotlinx.serialization.Serializable

/**
 * The post an immersive viewer timeline opens on.
 */
@Serializable
public data class ImmersiveViewerTimeline(
	public val tweetId: Long
)
