/*
 * Puts a search screen into a Decompose component by taking a SearchController from the instance
 * keeper and republishing its UI state in this component's lifecycle-bound scope. Because
 * getOrCreate hands back an instance it already keeps, the controller and any running search
 * outlive recreation of the component, and the new initialKeyword is then ignored.
 */
package app.search

import app.flow2.FlowUtils
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

internal class SearchComponent(
    componentContext: ComponentContext,
    initialKeyword: String,
    val dependencies: SearchComponentDependencies,
    input: ImageFeedInput,
    uiMapper: UiMapper,
    coroutineContext: CoroutineContext,
) : ComponentContext by componentContext {

    private val scope = coroutineScope(coroutineContext)

    val controller: SearchController = componentContext.instanceKeeper.getOrCreate {
        with(input.loginDependencies) {
            SearchController(
                initialKeyword = initialKeyword,
                coroutineContext = mainContext.get(),
                repository = grokConfig.get(),
                logger = credentialsRepository.get()
            )
        }
    }

    /**
     * Combines with uiMapper.source but keeps only the controller state; stateIn starts eagerly
     * from the controller's current value.
     */
    val uiState: StateFlow<ConversationUiState> = FlowUtils.combineWith(controller.uiState, uiMapper.source)
        .map { (state, _) -> state }
        .stateIn(scope, SharingStarted.Eagerly, controller.uiState.value)
}
