package toolbar

import account.AccountStatus
import account.isSignedIn
import app.analytics2.BillingOptions
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import common.LoadState
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import modelselector.ModelRepository

/** What the conversation toolbar shows: the chosen model's name and whether a user is signed in. */
data class ToolbarState(val selectedModelName: String? = null, val isSignedIn: Boolean = false)

/** The conversation toolbar: follows the chosen model while the screen lives. */
class ToolbarComponent(
    componentContext: ComponentContext,
    modelRepository: ModelRepository,
    private val featureFlags: BillingOptions,
    accountStatus: AccountStatus,
    coroutineContext: CoroutineContext,
) : ComponentContext by componentContext {
    private val mutableState = MutableStateFlow(ToolbarState(isSignedIn = accountStatus.isSignedIn()))
    val state: StateFlow<ToolbarState> = mutableState

    init {
        coroutineScope(coroutineContext).launch {
            modelRepository.modelsState.collect { models ->
                if (models is LoadState.Success) mutableState.update { it.copy(selectedModelName = models.data.selectedModelName) }
            }
        }
    }
}

/** The toolbar's dependencies, read when the conversation page builds its toolbar. */
class ToolbarComponentFactory(val providers: Providers) {
    class Providers(
        val modelRepository: Provider<ModelRepository>,
        val featureFlags: Provider<BillingOptions>,
        val accountStatus: Provider<AccountStatus>,
        val coroutineContext: Provider<CoroutineContext>,
    )
}
