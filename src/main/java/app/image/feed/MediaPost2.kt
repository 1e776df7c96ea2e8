/*
 * Plain data for one media post, not marked Serializable, unlike the other data classes here.
 */
package app.image.feed

import kotlin.time.Instant as FeedSource
import imageargs.PostId
import app.image.result.VideoGenerationResult

data class MediaPost2(
val postId: PostId,
val prompt: String,
val imageUrl: String,
val createdAt: FeedSource?, 
val isLiked: Boolean,
val videoGenerationResult: VideoGenerationResult?
) {
override fun toString(): String =
"GrokMediaPost(postId=$postId, prompt=$prompt, imageUrl=$imageUrl, createdAt=$createdAt, isLiked=$isLiked, videoGenerationResult=$videoGenerationResult)"
}
