package imagefeed

/** Where the image feed starts: [postId] first, [fromLink] when a link opened it. */
data class FeedSeedConfig(val fromLink: Boolean = false, val postId: String? = null)
