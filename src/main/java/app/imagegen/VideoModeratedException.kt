package app.imagegen

/** The service refused to make a video from the post [postId]. */
class VideoModeratedException(val postId: String) : Exception("Video generation moderated for $postId")
