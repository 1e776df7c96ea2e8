package app.grok.recentlydeleted

import app.context.AppContext
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlin.coroutines.CoroutineContext
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.recentlydeleted.LoadMoreIntent
import app.recentlydeleted.LoadMoreRequest
import app.recentlydeleted.RefreshIntent
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

public class RecentlyDeletedComponentImpl(
    componentContext: ComponentContext,
    private val appContext: AppContext,
    storeFactory: RecentlyDeletedStore.Factory,
    coroutineContext: CoroutineContext,
) : RecentlyDeletedComponent,
    ComponentContext by componentContext {

    private val coroutineScope: CoroutineScope = CoroutineScope(coroutineContext)
    /**
     * The instance keeper holds the store so it survives recreation. The factory runs only when no
     * store is kept yet.
     */
    internal val store = componentContext.instanceKeeper.getOrCreate {
        storeFactory.get()
    }

    // Restored from and saved to the state keeper under "recently_deleted_state"
    private val _state: MutableStateFlow<RecentlyDeletedState> by run<ReadOnlyProperty<Any?, MutableStateFlow<RecentlyDeletedState>>> {
        val stateKeeper = componentContext.stateKeeper
        // consume returns null when nothing was saved, so a fresh default state is used.
        val flow = MutableStateFlow(
            stateKeeper.consume("recently_deleted_state", RecentlyDeletedState.serializer())
                ?: RecentlyDeletedState()
        )
        // The saver reads flow.value at save time, so it saves the latest mirrored state.
        stateKeeper.register("recently_deleted_state", RecentlyDeletedState.serializer()) { flow.value }
        ReadOnlyProperty<Any?, MutableStateFlow<RecentlyDeletedState>> { _, _ -> flow }
    }

    val state: StateFlow<RecentlyDeletedState> = _state.asStateFlow()

    /** A store value replaces the local state (the component's collecting job forwards each one). */
    internal fun onStateChanged(state: RecentlyDeletedState) {
        _state.value = state
    }

    /**
     * The screen's intents (the first commit's handler, its function-reference kind 23): a tapped row
     * opens its menu; restore closes it and restores; delete closes it and asks to confirm; the
     * confirmed delete closes the dialog and deletes for good; RefreshIntent closes the menu and
     * LoadMoreIntent the dialog; LoadMoreRequest loads the next page.
     */
    internal fun onIntent(intent: RecentlyDeletedIntent) {
        when (intent) {
            is OnItemClickedIntent -> _state.update { it.copy(menuSheetState = MenuSheetStateVisible(intent.id)) }
            is RestoreConversationClickedIntent -> {
                _state.update { it.copy(menuSheetState = MenuSheetState.ClosedMenuState) }
                store.restoreConversation(intent.id)
            }
            is DeleteConversationClickedIntent -> {
                _state.update { it.copy(menuSheetState = MenuSheetState.ClosedMenuState) }
                _state.update { it.copy(deleteConfirmationDialogState = DeleteConfirmationDialogStateVisible(intent.id)) }
            }
            is ConfirmDeleteIntent -> {
                _state.update { it.copy(deleteConfirmationDialogState = DeleteConfirmationDialogState.ClosedDialogState) }
                store.deleteConversation(intent.id)
            }
            RefreshIntent -> _state.update { it.copy(menuSheetState = MenuSheetState.ClosedMenuState) }
            LoadMoreIntent -> _state.update { it.copy(deleteConfirmationDialogState = DeleteConfirmationDialogState.ClosedDialogState) }
            // No page is requested without a loaded page with a cursor, or while one loads.
            LoadMoreRequest -> (store.recentlyDeletedState.value as? RecentlyDeletedData)?.let { data ->
                if (data.cursor != null && !store.isLoading) store.loadNextPage(data)
            }
        }
    }

    init {
        Channel<RecentlyDeletedViewEvent>(Channel.BUFFERED).receiveAsFlow()

        coroutineScope.launch {
            // Each store value replaces the local state, including any value restored from the
            // state keeper.
            StateCollectingCoroutine(this@RecentlyDeletedComponentImpl)(this)
        }
    }
}
