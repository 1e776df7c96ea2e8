package app.tasks

import kotlinx.serialization.Serializable

/** The model a task runs with. */
@Serializable
enum class GrokTaskModelMode { BASIC, THINK, DEEP_SEARCH, IMAGE_GEN }
