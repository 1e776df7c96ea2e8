package imageargs

import kotlinx.serialization.KSerializer

/** The serializers of the image args as objects, as the hand-written serializers name them. */
object PostIdSerializer : KSerializer<PostId> by PostId.serializer()

object ImageWithPromptSerializer : KSerializer<ImageWithPrompt> by ImageWithPrompt.serializer()

object ImageFeedSeedConfigSerializer : KSerializer<GrokImageFeedSeedConfig> by GrokImageFeedSeedConfig.serializer()
