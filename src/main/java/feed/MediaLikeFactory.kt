package feed

import likes.MediaLikeDependencies

/** Creates the media-like sources from the user graph's network data source. */
class MediaLikeFactory(@JvmField val dependencies: MediaLikeDependencies)
