package modelselector

import androidx.datastore.preferences.core.edit
import app.analytics2.Analytics
import app.imagefeed.GrokModel
import app.imagefeed.GrokModelRepo
import app.imagefeed.GrokModelSelectorState
import common.LoadState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import model.ModelId
import pellevo_v2.ModelMode

/** What the model selector shows: loading, failed, or the models with the chosen one. */
sealed interface ModelSelectorState {
    data object Loading : ModelSelectorState

    data object Error : ModelSelectorState

    data class Loaded(val selectedModelId: String?, val expanded: Boolean = false, val models: List<GrokModel> = emptyList()) : ModelSelectorState
}

/** What the user did in the model selector. */
sealed interface ModelSelectorEvent {
    data object Opened : ModelSelectorEvent

    data object Dismissed : ModelSelectorEvent

    data class ModelSelected(val modelId: String) : ModelSelectorEvent

    data class UpgradeClicked(val feature: String) : ModelSelectorEvent

    data object RetryClicked : ModelSelectorEvent
}

/** The models on offer and the chosen one. */
interface ModelRepository {
    val modelsState: MutableStateFlow<LoadState<GrokModelSelectorState>>
}

/** The models on offer, with the chosen model kept in the user's model settings and the selector's preference store. */
class DefaultModelRepository(val scope: CoroutineScope, private val settings: GrokModelRepo) : ModelRepository {
    override val modelsState = MutableStateFlow<LoadState<GrokModelSelectorState>>(LoadState.Loading)

    suspend fun persistSelectedModel(modelId: ModelId) {
        settings.select(settings.modelSettings().copy(normalModelIdentifier = modelId.value))
        settings.selector.channels.factory.edit { it[settings.selector.preferenceKey] = modelId.value }
    }

    companion object {
        /** The model used when none of the offered ones can be picked. */
        val DEFAULT_MODEL = GrokModel(ModelMode.BASE, "grok", "Grok", "", "", enabled = true)
    }
}

/** The model selector: follows the repository's models, and whether its list is open. */
class ModelSelectorController(
    val repository: ModelRepository,
    val analyticsTracker: Analytics,
    scope: CoroutineScope,
) {
    val mutableState = MutableStateFlow<ModelSelectorState>(ModelSelectorState.Loading)
    val state: StateFlow<ModelSelectorState> = mutableState

    init {
        scope.launch {
            repository.modelsState.collect { models ->
                mutableState.update { current ->
                    when (models) {
                        is LoadState.Loading -> ModelSelectorState.Loading
                        is LoadState.Success -> loaded(models.data, (current as? ModelSelectorState.Loaded)?.expanded ?: false)
                    }
                }
            }
        }
    }

    fun setExpanded(expanded: Boolean) {
        mutableState.update { if (it is ModelSelectorState.Loaded) it.copy(expanded = expanded) else it }
    }

    /** After an error, shows the repository's models again (loading until they are there). */
    fun retry() {
        val models = repository.modelsState.value
        mutableState.value = if (models is LoadState.Success) loaded(models.data) else ModelSelectorState.Loading
    }

    /** The selector showing the repository's [models], with the chosen one. */
    private fun loaded(models: GrokModelSelectorState, expanded: Boolean = false) =
        ModelSelectorState.Loaded(models.selectedModelId, expanded, models.models)
}
