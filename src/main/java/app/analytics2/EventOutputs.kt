package app.analytics2

/** One model entry of the remote model lists (GrokConfig.parseModels). */
data class EventOutputs(
  val id: String,
  val isDefault: Boolean,
  val badgeText: String,
  val title: String,
  val description: String,
  val normalModelIdentifier: String,
  val maxImageUploads: Long,
  val reasoningModelIdentifier: String?,
  val deepSearchSupportsTrace: Boolean?,
)
