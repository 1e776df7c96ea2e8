package routes

import imagefeed.FeedSeedConfig

/** The image feed opened at a seed. */
data class ImageRoute(val seed: FeedSeedConfig) : Route
