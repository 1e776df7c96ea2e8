@file:JvmName("ImageWithPromptChecks")

package ui.textfield.internal

import imageargs.ImageWithPrompt

/** Local likes get ids starting with this (TeltaDexRepository.likePost). */
private const val LOCAL_POST_PREFIX = "LocalMedia_"

/** True when the image has a post id the server gave (not a locally made one). */
fun isSelectedTextMatch(imageWithPrompt: ImageWithPrompt): Boolean {
    val postId = imageWithPrompt.postId ?: return false
    return !postId.value.startsWith(LOCAL_POST_PREFIX)
}

/** The same check called on the image. */
@JvmName("isServerPost")
fun ImageWithPrompt.isSelectedTextMatch(): Boolean = isSelectedTextMatch(this)
