package app.analytics2

/** Remote overrides of one model's name and description (GrokConfig.getFlexibleInputs). */
data class FlexibleInput(
  val modelId: String,
  val nameOverride: String?,
  val description: String?,
)
