package app.model

/** A model's identifier as the remote config names it. */
data class ModelIdentifier(val identifier: String)
