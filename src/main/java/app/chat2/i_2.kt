package app.chat2

/**
 * A chat message as the message body reads it: b is its markdown text; n the images generated for
 * it, m their aspect ratio and l how many are expected.
 */
class i_2(val b: String, val n: List<ImageGenerationData> = emptyList(), val m: Float = 1f, val l: Int = 0)
