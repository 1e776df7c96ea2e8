package app.imagefeed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import app.analytics2.Analytics
import app.analytics2.BillingOptions
import app.auth.CoroutineContextHolder
import app.result.ApiResult
import app.result.ApiResultError
import credentials.CredentialsRepository
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import pellevo.GetModelsRequest
import pellevo.ModelsClient
import pellevo_v2.ModelMode

/**
 * The model selector's repository: the models client, the credentials holder ([appVersion]) and
 * analytics ([deviceId]) that go with each call, the stored choice ([channels] under
 * [preferenceKey]) and the selector's state ([resultFlow]), which ModelListLoader fills.
 */
class ChatViewModel(
    val clientHolder: ModelsClientHolder,
    val appVersion: CoroutineContextHolder,
    val deviceId: Analytics,
    val context: CredentialsRepository,
    val channels: ModelPreferences,
    private val config: BillingOptions,
) {
    /** The name of the model the user last chose. */
    val preferenceKey: Preferences.Key<String> = stringPreferencesKey("selected_model")

    /** An error until the first load. */
    val resultFlow: MutableStateFlow<ApiResult<GrokModelSelectorState>> =
        MutableStateFlow(ApiResultError("get_models not loaded yet", null))

    /**
     * The service's models for [localeTag] and its default one (else the first); null when the
     * call fails or lists none, so the caller falls back to the configured models.
     */
    suspend fun fetchModels(unwrappedClient: ModelsClient, localeTag: String): Pair<List<GrokModel>, GrokModel>? {
        val response = try {
            unwrappedClient.GetModels().execute(GetModelsRequest(language = localeTag))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return null
        }
        val models = response.models.map {
            GrokModel(it.mode, it.model_id, it.name, it.description, it.tags, it.enabled)
        }
        if (models.isEmpty()) return null
        return models to (models.firstOrNull { it.modelId == response.default_model_id } ?: models.first())
    }

    /** The models of the remote config, the one marked default chosen (else the first, else [defaultModel]). */
    suspend fun fetchFallbackModels(): Pair<List<GrokModel>, GrokModel> {
        val entries = config.getModels()
        val models = entries.map { GrokModel(ModelMode.BASE, it.id, it.title, it.description, it.badgeText, true) }
        val default = entries.indexOfFirst { it.isDefault }
        return models to (models.getOrNull(default) ?: models.firstOrNull() ?: defaultModel)
    }

    companion object {
        /** The model used when nothing else is known (the same id requests fall back to). */
        val defaultModel = GrokModel(ModelMode.BASE, "grok-3", "grok-3", "", "", true)

        /** Loads the selector's models into [viewModel]'s state (ModelListLoader; StateContinuation is its frame). */
        @JvmStatic
        suspend fun loadState(viewModel: ChatViewModel) = ModelListLoader(viewModel).load()
    }
}

/** The models client as state: each call reads its current value. */
class ModelsClientHolder(val clientFlow: StateFlow<ModelsClient>)

/** The model selector's preference store ([factory]), where the chosen model's name is kept. */
class ModelPreferences(val factory: DataStore<Preferences>)
