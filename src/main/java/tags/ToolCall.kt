package tags

import kotlinx.serialization.Serializable

/** A tool's call as a response step reports it: the tool's [name] and its [arguments]. */
@Serializable
data class ToolCall(val name: String, val arguments: Arguments = Arguments()) {
    @Serializable
    data class Arguments(val query: String? = null, val url: String? = null)
}
