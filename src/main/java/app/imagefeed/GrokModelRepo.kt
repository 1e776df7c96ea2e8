package app.imagefeed

import kotlinx.coroutines.flow.MutableStateFlow

/** The model the user has chosen for new requests, and the model selector's models ([selector]). */
class GrokModelRepo(val selector: ChatViewModel) {
    private val settings = MutableStateFlow(ModelSettings())

    fun modelSettings(): ModelSettings = settings.value

    fun select(value: ModelSettings) {
        settings.value = value
    }
}

/** A chosen model: its identifier (null for the service's default) and the response mode it asks for. */
data class ModelSettings(
    val normalModelIdentifier: String? = null,
    val mode: String = "",
)
