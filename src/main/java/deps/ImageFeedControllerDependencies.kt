package deps

/** The image feed controller factory's dependencies: the image generation repository factory and the main context. */
class ImageFeedControllerDependencies(
    @JvmField val imageGenerationRepositoryFactory: Any?,
    @JvmField val mainContext: Any?,
)
