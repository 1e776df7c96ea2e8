package app.model

/** The model picked in the model selector of the input bar. */
data class ModelState(val modelId: String?, val modelName: String?)
