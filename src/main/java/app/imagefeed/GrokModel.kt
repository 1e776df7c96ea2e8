package app.imagefeed

import pellevo_v2.ModelMode

/**
 * One model the selector offers: [modelId] is what requests name, [mode] the response mode it
 * runs in, [tags] its badge text; [selected] marks the one chosen.
 */
data class GrokModel(
    @JvmField val mode: ModelMode,
    val modelId: String,
    val name: String,
    val description: String,
    val tags: String,
    val enabled: Boolean,
    val selected: Boolean = false,
) {
    /** The model's id under the name the selector's state mapper reads. */
    val id: String get() = modelId

    /** Whether the user may pick it, as the conversation page names it. */
    val isAvailable: Boolean get() = enabled
}
