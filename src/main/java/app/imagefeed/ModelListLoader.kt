/*
 * Fetches the model list, decides which model is selected, and writes the result to the
 * repository's resultFlow as an ApiResultSuccess. It builds a locale tag for fetchModels and uses
 * fetchFallbackModels when that call returns null. The selection weighs three inputs in order: the
 * model already held in resultFlow, the name saved under preferenceKey, and the selection returned
 * with the fetch.
 */
package app.imagefeed

import app.result.ApiResultError
import app.result.ApiResultSuccess
import app.model.ModelIdentifier
import com.google.android.gms.internal.measurement.i2_2
import java.util.Locale
import kotlinx.coroutines.flow.first

class ModelListLoader(
    private val repository: ChatViewModel
) {
    suspend fun load() {
        val locale = Locale.getDefault()
        // Three legacy language codes are rewritten before the tag is built, so a locale with
        // language iw and country IL becomes he-IL.
        val language = locale.language.let {
            when (it) {
                "iw" -> "he"
                "yi" -> "ji"
                "in" -> "id"
                else -> it
            }
        }

        val localeTagBuilder = StringBuilder()
        // A blank language gives an empty tag, and the country is appended only after a language,
        // never alone.
        if (language.isNotBlank()) {
            localeTagBuilder.append(language)
            if (locale.country.isNotBlank()) {
                localeTagBuilder.append("-")
                localeTagBuilder.append(locale.country)
            }
        }

        val localeTag = localeTagBuilder.toString()
        // Reads the client's current value once, so later emissions on clientFlow don't reach this
        // call.
        val client = repository.clientHolder.clientFlow.value
        app.adapter.ApiCallHelper.callApi(
            client = client,
            appVersion = repository.appVersion,
            deviceId = repository.deviceId,
            errorMessage = "get_models"
        ) { unwrappedClient ->
            val (models, selectedModel) = repository.fetchModels(
                unwrappedClient = unwrappedClient,
                localeTag = localeTag
            ) ?: repository.fetchFallbackModels()
            var selectedModel2 = selectedModel

            // Suspends until the data flow emits its first value, and falls back to the default
            // model's id when no entry exists under the key.
            val selectedModelName = repository.channels.factory.data.first()[repository.preferenceKey]
                ?: ChatViewModel.defaultModel.modelId
            // Current selection taken from the state, or an error if the state holds none
            selectedModel2 = when (val state = repository.resultFlow.value) {
                is ApiResultError -> state
                is ApiResultSuccess -> state.value.selectedModel?.let { ApiResultSuccess(it) }
                    ?: ApiResultError(IllegalStateException("mapper on ${state.value} did not return a value"))
            }.let { mappedState ->
                val selectedModel =
                    (mappedState as? ApiResultSuccess)?.value ?: ChatViewModel.defaultModel

                // Order of choice: the current state's model if it is listed and enabled, then the
                // saved name if it is listed, and otherwise the fetched selection if it is enabled
                // and listed, else the first enabled model or the default.
                val identifiers = models.map { ModelIdentifier(it.modelId) }
                val identifier3 = ModelIdentifier(selectedModel.modelId)
                when {
                    identifiers.contains(identifier3) && selectedModel.enabled -> selectedModel
                    identifiers.contains(ModelIdentifier(selectedModelName)) -> {
                        // This throws NoSuchElementException when no model's id equals the saved
                        // name.
                        val foundModel = models.first { model ->
                            model.modelId == selectedModelName
                        }
                        when {
                            foundModel.enabled -> foundModel
                            else -> when {
                                // When the saved model is listed but disabled, the fetched
                                // selection is used if it is enabled and listed, else the first
                                // enabled model or the default.
                                !selectedModel2.enabled ||
                                    !identifiers.contains(ModelIdentifier(selectedModel2.modelId)) ->
                                    models.firstOrNull { it.enabled }
                                        ?: ChatViewModel.defaultModel
                                else -> selectedModel2
                            }
                        }
                    }
                    else -> {
                        // takeIf turns a disabled selection into null, so a disabled or unlisted
                        // fetched model yields null != true and the first enabled model is used.
                        selectedModel2 = if (selectedModel2.enabled.takeIf { it }
                                ?.let {
                                    models.find { model -> model.modelId == selectedModel2.modelId }
                                        ?.let { true }
                                } != true
                        ) {
                            models.firstOrNull { it.enabled } ?: ChatViewModel.defaultModel
                        } else {
                            selectedModel2
                        }
                        selectedModel2
                    }
                }
            }

            // The dropdown is hidden only when there is at most one model and i2_2.x returns true
            // for the context.
            val shouldDisplayDropDown = !(models.size <= 1 && i2_2.x(repository.context))
            repository.resultFlow.value = ApiResultSuccess(
                value = GrokModelSelectorState(
                    freeAccessEnabled = false,
                    shouldDisplayDropDown = shouldDisplayDropDown,
                    models = models.sortedWith(HistoryComparator()).map {
                        // After sorting, each model whose id equals the resolved model's id is
                        // marked selected.
                        it.copy(
                            selected = it.modelId == selectedModel2.modelId
                        )
                    },
                    selectedModelName = selectedModel2.name,
                    selectedModelId = selectedModel2.modelId,
                    selectedModel = selectedModel2
                )
            )
        }
    }
}
