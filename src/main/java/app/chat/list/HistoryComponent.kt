/*
 * Hosts the chat history screen: it keeps three controllers (pinned chats, conversations, media)
 * and turns UI events into controller calls or navigation callbacks. Each controller is taken from
 * the instance keeper, or created and stored there if none exists, so it outlives recreation of
 * the component. Pinned and conversation state are each combined with the event handler's state
 * and shared eagerly in the component scope. Media state is exposed as it is. Two media events
 * work on media state directly: a click builds a gallery request, and a delete confirmation clears
 * the selected item and starts the deletion.
 */
package app.chat.list

import app.activity.ActivityLauncher
import app.chat.HistoryEventHandler
import app.config.HistoryFeatureConfig
import app.gallery.GalleryRequest
import app.grok.tasks.TasksEnabledChecker
import app.navigation.HistoryCallbacks
import app.urls.mediaUrl
import app.viewer.ViewerItem
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import v4.combineLatest

class HistoryComponent(
    componentContext: ComponentContext,
    private val callbacks: HistoryCallbacks,
    pinnedConversationControllerProvider: PinnedHistoryControllerProvider,
    conversationControllerProvider: HistoryControllerProvider,
    mediaControllerProvider: HistoryControllerProvider,
    private val featureConfig: HistoryFeatureConfig,
    historyEventHandler: HistoryEventHandler,
    mainContext: CoroutineContext,
    tasksEnabledChecker: TasksEnabledChecker,
    private val activityLauncher: ActivityLauncher,
) : ComponentContext by componentContext {
    /**
     * SupervisorJob keeps a failure in one launched job from cancelling the others, such as the
     * two started in init; the essenty coroutineScope ends with the component lifecycle.
     */
    private val scope = coroutineScope(mainContext + SupervisorJob())

    // Controllers are kept in the instance keeper and created only when none is stored yet.
    private val pinnedController: FlexibleInput = run {
        val instanceKeeper = componentContext.instanceKeeper
        // Each controller has its own key ("pinned_conv", "conv", "media"), and get and put must
        // use the same key. The casts throw if the provider's object is not an
        // InstanceKeeper.Instance, or if the stored object is not a FlexibleInput.
        var instance = instanceKeeper.get("pinned_conv")
        if (instance == null) {
            instance = pinnedConversationControllerProvider.get() as InstanceKeeper.Instance
            instanceKeeper.put("pinned_conv", instance)
        }
        instance as FlexibleInput
    }
    private val conversationController: FlexibleInput = run {
        val instanceKeeper = componentContext.instanceKeeper
        // Conversation and media controllers come from two separate HistoryControllerProvider
        // instances, and their different keys keep them apart in the keeper.
        var instance = instanceKeeper.get("conv")
        if (instance == null) {
            instance = conversationControllerProvider.get() as InstanceKeeper.Instance
            instanceKeeper.put("conv", instance)
        }
        instance as FlexibleInput
    }
    private val mediaController: FlexibleInput = run {
        val instanceKeeper = componentContext.instanceKeeper
        var instance = instanceKeeper.get("media")
        if (instance == null) {
            instance = mediaControllerProvider.get() as InstanceKeeper.Instance
            instanceKeeper.put("media", instance)
        }
        instance as FlexibleInput
    }
    /**
     * Starts with codeRunner false and is public and mutable, so code holding the component can
     * replace the value.
     */
    val pinnedChatsFlag =
        MutableStateFlow(ConfigGroup(codeRunner = false))
    /**
     * Eagerly starts collecting at once, so the value stays current even with no subscribers.
     * Until the combined flow emits, readers see the pinned controller's own state.
     */
    val pinnedChatsState =
        ActiveItemsFlow(
            combineLatest(pinnedController.state, historyEventHandler.state),
            0,
        ).stateIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            initialValue = pinnedController.state.value,
        )
    /**
     * Same pattern as the pinned state, but fed by the conversation controller and given 1 instead
     * of 0.
     */
    val historyItemsState =
        ActiveItemsFlow(
            combineLatest(conversationController.state, historyEventHandler.state),
            1,
        ).stateIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            initialValue = conversationController.state.value,
        )

    /**
     * Not combined with the event handler's state, unlike the other two lists.
     */
    val historyState = mediaController.state

    init {
        // Runs after all property initializers, so the scope and the controllers already exist;
        // both jobs share the supervisor scope.
        scope.launch(block = LoadPinnedChatsFlag(tasksEnabledChecker, this))

        scope.launch(block = HistoryItemsObserver(this))
    }

    /**
     * Pinned and regular item clicks go to the same onItemSelected callback. A menu dismiss and a
     * dialog dismiss both end in the same controller's onDismissed.
     */
    fun onEvent(event: HistoryEvent) {
        when (event) {
            is OnItemClicked -> callbacks.onItemSelected(event.id)
            is OnLoadMore -> conversationController.loadMore()
            is OnItemMenuClicked -> conversationController.onItemMenuClicked(event.id)
            is OnItemTitleChanged -> conversationController.onTitleChanged(event.title)
            is OnRenameClicked -> conversationController.onRenameClicked()
            is OnMenuDismissed -> conversationController.onDismissed()
            is OnDeleteClicked -> conversationController.onDeleteClicked()
            is OnRenameConfirmed -> conversationController.onRenameConfirmed()
            is OnDeleteConfirmed -> conversationController.onDeleteConfirmed()
            is OnDialogDismissed -> conversationController.onDismissed()
            is OnPinToggled -> conversationController.onPinToggled()
            is OnPinnedItemClicked -> callbacks.onItemSelected(event.id)
            is OnPinnedItemMenuClicked -> pinnedController.onItemMenuClicked(event.id)
            is OnPinnedItemTitleChanged -> pinnedController.onTitleChanged(event.title)
            is OnPinnedRenameClicked -> pinnedController.onRenameClicked()
            is OnPinnedMenuDismissed -> pinnedController.onDismissed()
            is OnPinnedDeleteClicked -> pinnedController.onDeleteClicked()
            is OnPinnedRenameConfirmed -> pinnedController.onRenameConfirmed()
            is OnPinnedDeleteConfirmed -> pinnedController.onDeleteConfirmed()
            is OnPinnedDialogDismissed -> pinnedController.onDismissed()
            is OnPinnedPinToggled -> pinnedController.onPinToggled()
            is OnLoadMoreMedia -> mediaController.loadMore()
            is OnMediaItemClicked -> {
                // Clicks are ignored unless the media state is Data, for example while it is
                // missing, cancelled or in error.
                val state = historyState.value as? Data
                if (state != null) {
                    // Items of other types are dropped, so both the viewer list and the index
                    // refer to the filtered list. For items [A, other, B], clicking B gives
                    // entries [A, B] and index 1.
                    val entries = state.items.filterIsInstance<HistoryListEntry>()
                    val viewerItems = entries.map { entry ->
                        val historyItem = entry.historyItem
                        val url = mediaUrl(historyItem.media)
                        ViewerItem(historyItem.media, historyItem.id, url)
                    }
                    // Matches on media rather than id and takes the first match. If no entry
                    // matches, -1 is passed on unchanged.
                    val index = entries.indexOfFirst { entry ->
                        entry.historyItem.media == event.item.historyItem.media
                    }
                    callbacks.onMediaSelected(GalleryRequest(index, viewerItems))
                }
            }

            is OnMediaItemLongClicked -> mediaController.onItemMenuClicked(event.id)
            is OnMediaDeleteConfirmed -> {
                // getAndUpdate clears actionableItem and returns the old state in one atomic step,
                // so a repeated confirmation finds null and does not start a second deletion.
                val previous = mediaController.mutableState.getAndUpdate { state ->
                    when (state) {
                        is DataMissingState,
                        is CancelledState,
                        is ErrorEffect,
                        -> state

                        is Data -> state.copy(actionableItem = null)
                    }
                }
                val actionableItem = (previous as? Data)?.actionableItem
                if (actionableItem != null) {
                    val id = actionableItem.historyItem.id
                    // Launched in the media controller's scope rather than the component's, so the
                    // deletion lives as long as the kept controller.
                    mediaController.scope.launch(
                        block = DeleteHistoryItem(mediaController, actionableItem, id),
                    )
                }
            }

            is OnMediaDialogDismissed -> mediaController.onDismissed()
            is OnCloseClicked -> callbacks.onClose()
        }
    }
}
