package model

/** The id of a model the user picked, as it is stored. */
data class ModelId(val value: String)
