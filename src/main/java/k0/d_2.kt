package k0

import app.chat2.ImageGenerationData

/**
 * A click on a generated image (the image and its index) handed on by [kind]: 1 gives [action] the
 * image's url.
 */
class d_2(private val action: Function1<String, Unit>, private val kind: Int) : Function2<ImageGenerationData, Int, Unit> {
    override fun invoke(data: ImageGenerationData, index: Int) {
        when (kind) {
            1 -> action(data.imageUrl)
        }
    }
}
