package app.imagine

import imageargs.GrokImageFeedSeedConfig

/** Builds the image feed's generation controller for a feed opened with [seedConfig]. */
fun interface ImageProcessorFactory {
    fun create(seedConfig: GrokImageFeedSeedConfig): ImageProcessor
}
