/*
 * Represents the initial processing status of a local image, identified by its URI, and counts as
 * action-blocking.
 */
package app.image.feed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grok.image.api.model.LocalImageStatus.Processing.Initial")
data class ProcessingInitial(val localImageUri: String) : LocalImageStatus.ActionBlocking {
  override fun toString() = "Initial(localImageUri=$localImageUri)"
}
