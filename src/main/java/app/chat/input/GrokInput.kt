/*
 * Holds the model selector's state, click callback and expanded flag.
 */
package app.chat.input

import app.model.ModelState

data class GrokInput(
    val selectedModelState: ModelState,
    val onModelSelectorClicked: () -> Unit,
    val isModelSelectorExpanded: Boolean,
)
