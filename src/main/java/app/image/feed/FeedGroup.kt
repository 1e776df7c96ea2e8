package app.image.feed

import imageargs.ImageWithPrompt
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name keeps encoded data readable even if this class is renamed or moved.
 */
@Serializable
@SerialName("ai.x.grok.image.api.model.FeedGroup")
data class FeedGroup(
  val id: FeedGroupId,
  val prompt: Prompt?,
  val items: List<ImageFeedItem>,
) {
  // Only the number of items is printed, not the items themselves
  override fun toString() = "FeedGroup(id=$id, prompt=$prompt, items=${items.size})"
}
