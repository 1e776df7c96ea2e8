package app.imagefeed

/**
 * The model selector's loaded state: the models in display order (one flagged selected), the
 * chosen one, whether the dropdown is shown and whether free access is on.
 */
data class GrokModelSelectorState(
    val freeAccessEnabled: Boolean,
    val shouldDisplayDropDown: Boolean,
    val models: List<GrokModel>,
    val selectedModelName: String,
    val selectedModelId: String,
    val selectedModel: GrokModel?,
)
