package app.args

import app.seed.ImageFeedSeedConfig
import routes.Route

/** The route of an image feed opened from the liked-posts gallery with its seed. */
data class SeedConfigArgs(val seedConfig: ImageFeedSeedConfig) : Route
