package app.grok.homeandhistory

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import modelselector.ModelSelectorEvent
import modelselector.ModelSelectorState
import app.imagefeed.ModelSelectorButton
import pellevo_v2.ModelMode
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextField
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.platform.LocalContext
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.chat.input.AttachmentList
import app.chat.input.FilePickerAction
import app.uri.UriKey
import app.chat2.ChatUiItem
import app.chat2.ConversationEvent
import app.chat2.CopyMessage
import app.chat2.CopyMessageActionText
import app.chat2.OpenLink
import app.chat2.conversationEventHandler
import app.chat2.ChatAction
import app.chat2.FollowUp
import app.chat2.FollowUpSuggestionClicked
import app.chat2.FollowUpType
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.material3.SuggestionChip
import kotlinx.coroutines.flow.filterIsInstance
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.chat.DefaultGrokHistoryRoot
import app.chat.ScreenOpener
import app.chat.GrokHistoryRootComponent
import app.chat.HistoryChild
import app.chat.SettingsChild
import app.chat.TasksChild
import app.chat.list.ConversationItemContent
import app.pages.PagesHost
import app.search.ConversationListData
import app.search.ConversationTitleItem
import app.search.SearchComponent
import app.search.SearchResultsContent
import androidx.compose.foundation.lazy.rememberLazyListState
import app.pages.ScaffoldSlotLambda
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import app.chat.list.ConversationListState
import app.chat.list.OnDeleteClicked
import app.chat.list.OnDeleteConfirmed
import app.chat.list.OnDialogDismissed
import app.chat.list.OnItemTitleChanged
import app.chat.list.OnRenameConfirmed
import app.chat.list.OnMediaDeleteConfirmed
import app.chat.list.OnMediaDialogDismissed
import ai.x.grok.R
import data.ErrorAction
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import app.ui.button.PrimaryButtonStyle
import app.ui.button.SecondaryButtonStyle
import app.ui.button.StyledTextButton
import app.ui4.ConfirmDialog
import app.ui4.ModalDialog
import app.chat.list.OnMenuDismissed
import app.chat.list.OnRenameClicked
import app.chat.list.Data
import app.chat.list.ListItemComposable
import app.chat.list.OnLoadMoreMedia
import app.chat.list.OnLoadMore
import app.chat.list.OnMediaItemClicked
import app.chat.list.OnMediaItemLongClicked
import app.data.ConversationId
import conversation.HistoryConversationPayload
import kotlinx.collections.immutable.toImmutableList
import app.chat.list.HistoryComponent
import app.chat.list.confirmationState
import app.chat.list.HistoryPlaceholderContent
import app.chat.list.Item
import app.chat.list.OnItemClicked
import app.chat.list.OnItemMenuClicked
import app.home.ConversationChild
import app.home.DefaultHomeComponent
import app.home.HomeComponent
import app.theme.SharedElementScope
import app.ui.util.ComposeUtils
import com.arkivanov.decompose.extensions.compose.pages.ChildPages
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import app.dorvotra.ShareController
import screen.ShareContent
import com.arkivanov.decompose.extensions.compose.stack.Children
import conversation.GrokConversationComponent
import conversation.ConversationComponent
import conversation.isInputVisible
import conversation.text
import conversation.ConversationEvent as InputEvent
import history.HistoryScreen
import runtime.call
import settings.SettingsStack
import settings.stack.SettingsStackComponent

/**
 * The home-and-history pager as the root shows it: its pages (History, then Home) in a horizontal
 * pager ([PagerContentLambda]), each drawn by [ChildPagesRenderer] in one shared-transition scope.
 * A page the user settles on is selected in the component.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun HomeAndHistoryPager(component: DefaultGrokHomeAndHistoryPagerComponent, modifier: Modifier) {
    SharedTransitionLayout(modifier) {
        val renderer = remember(this) { ChildPagesRenderer(SharedElementHost(this)) }
        ChildPages(
            pages = component.childSlots,
            onPageSelected = { component.updateState(it, true) },
            modifier = Modifier.fillMaxSize(),
            // The page content goes to the pager as a function of four arguments (a composable
            // lambda object is not one to a Kotlin cast).
            pager = { pagerModifier, state, key, content ->
                val pageContent = { scope: PagerScope, page: Int, composer: Composer, changed: Int ->
                    (content as ComposableLambda).invoke(scope, page, composer, changed)
                }
                PagerContentLambda(pagerModifier, state, key, pageContent, currentComposer, 0)
            },
        ) { index, page -> renderer(this, index, page, currentComposer, 0) }
        // A share link opens its shared conversation over the pages.
        val shared by component.dorvoTra.subscribeAsState()
        (shared.child?.instance as? ShareController)?.let { ShareContent(remember(this) { SharedElementHost(this) }, it, Modifier.fillMaxSize()) }
    }
}

/** The shared-transition scope of the pager, as the screens drawn in it take it. */
@OptIn(ExperimentalSharedTransitionApi::class)
internal class SharedElementHost(scope: SharedTransitionScope) : SharedElementScope, SharedTransitionScope by scope

/**
 * The History page: the history root's current child; the history screen shows its conversation
 * list (or a search's results) under its search field and its Tasks and Settings buttons, the tasks
 * entry its tasks page, the settings entry its settings stack.
 */
internal fun ConversationScaffoldContent(host: SharedElementScope, content: GrokHistoryRootComponent, modifier: Modifier, composer: Composer, size: Int) =
    composer.call {
        Children((content as DefaultGrokHistoryRoot).activeStack, modifier) { child ->
            val screen = (child.instance as? HistoryChild)?.component as? HistoryScreen
            if (screen != null) {
                Column(Modifier.fillMaxSize()) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        HistorySearchField(screen.component, Modifier.weight(1f))
                        TasksButton(content, screen.component)
                        SettingsButton(content)
                    }
                    Children(screen.component.childSlot, Modifier.weight(1f)) {
                        (it.instance as? history.HistoryChild.Chat)?.let { chat -> ConversationList(host, chat.component) }
                        (it.instance as? history.HistoryChild.Search)?.let { search -> SearchResults(search.component) }
                    }
                }
            }
            ((child.instance as? TasksChild)?.component as? PagesHost)?.let { TasksScaffold(it) }
            ((child.instance as? SettingsChild)?.component as? SettingsStackComponent)?.let { SettingsStack(host, it, Modifier.fillMaxSize()) }
        }
    }

/**
 * The history search field, a plain stand-in for the left-out search bar (ListItemContent kind 0's
 * HistorySearchBar): typing sets the keyword, the keyboard's search runs it (FunctionReferenceAdapter
 * kind 17), Clear empties it and returns to the list (kind 18), Close leaves the search, else the screen.
 */
@Composable
private fun HistorySearchField(history: history.HistoryComponent, modifier: Modifier) {
    val state by history.state.collectAsState()
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        TextField(
            state.searchKeyword,
            { history.updateSearchKeyword(it) },
            Modifier.weight(1f),
            placeholder = { Text(stringResource(R.string.grok_history_search)) },
            trailingIcon = if (state.searchKeyword.isEmpty()) null else {
                { TextButton({ history.updateSearchKeyword(""); history.submitSearch() }) { Text(stringResource(R.string.grok_history_search_clear)) } }
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { history.pendingJob?.cancel(); history.submitSearch() }),
            singleLine = true,
        )
        TextButton(history::onCloseCtaActivated) { Text(stringResource(R.string.close)) }
    }
}

/**
 * Opens the tasks page over the history (the history root's tasksClicked, ScreenOpener kind 1), shown while the list's
 * tasks item is visible (its State, from the tasks gate).
 */
@Composable
private fun TasksButton(root: DefaultGrokHistoryRoot, history: history.HistoryComponent) {
    val list = (history.childSlot.subscribeAsState().value.active.instance as? history.HistoryChild.Chat)?.component ?: return
    if (list.confirmationState.collectAsState().value.isTasksItemVisible) {
        TextButton({ ScreenOpener(root, 1).invoke() }) { Text(stringResource(R.string.tasks)) }
    }
}

/** Opens the settings over the history (the history root's settingsClick, ScreenOpener kind 0). */
@Composable
private fun SettingsButton(root: DefaultGrokHistoryRoot) {
    TextButton({ ScreenOpener(root, 0).invoke() }) { Text(stringResource(R.string.settings)) }
}

/** A search's results (the list, or the empty state): a result opens its conversation. */
@Composable
private fun SearchResults(search: SearchComponent) {
    val state by search.uiState.collectAsState()
    val data = state as? ConversationListData ?: return
    val onResult = { item: Any? -> (item as? ConversationTitleItem)?.let { search.dependencies(it.conversationId) }; Unit }
    SearchResultsContent(data, rememberLazyListState(), onResult, { _: Any? -> }, 0)(null, data.items)
}

/** The tasks screen: its pager under a top bar whose action is the new-task button. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TasksScaffold(pages: PagesHost) {
    Scaffold(
        topBar = { TopAppBar(title = {}, actions = ScaffoldSlotLambda(pages, 0) as @Composable RowScope.() -> Unit) },
        content = ScaffoldSlotLambda(pages, 1) as @Composable (PaddingValues) -> Unit,
    )
}

/**
 * The conversation list: its title and one row per conversation (a tap opens it, a long press its
 * menu); the empty state when there are none, the loading row until the first page is in, and
 * at its end while the server has more, where it loads the next page. The
 * media list follows, one [ListItemComposable] row per item (a tap opens the viewer, a long press
 * its delete dialog; the last row loads the next page). A rename or delete the row menu chose
 * shows its dialog ([ConversationDialogs]), a long-pressed media row its delete confirmation.
 */
@Composable
private fun ConversationList(host: SharedElementScope, list: HistoryComponent) {
    val state by list.historyItemsState.collectAsState()
    val media = list.historyState.collectAsState().value as? Data
    val mediaItems = media?.items?.filterIsInstance<Item>().orEmpty()
    val items = (state as? ConversationListState)?.items?.filterIsInstance<Item>()
    LazyColumn(Modifier.fillMaxSize()) {
        item(content = HistoryPlaceholderContent.CONVERSATIONS_TITLE as @Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit)
        when {
            items == null -> item(content = HistoryPlaceholderContent.LOADING as @Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit)
            items.isEmpty() -> item(content = HistoryPlaceholderContent.EMPTY_STATE as @Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit)
            else -> {
                // One row per conversation: a tap opens it, its menu renames or deletes it.
                val menu = { id: HistoryConversationPayload -> list.onEvent(OnItemMenuClicked(id.conversationId)) }
                items(
                    items.size,
                    key = { items[it].historyItem.id.value },
                    itemContent = ConversationItemContent(
                        items.toImmutableList(),
                        (state as ConversationListState).activeConversationId?.value,
                        { list.onEvent(OnItemClicked(it.conversationId)) },
                        { menu(it); list.onEvent(OnRenameClicked) },
                        { menu(it); list.onEvent(OnDeleteClicked) },
                        { list.onEvent(OnMenuDismissed) },
                    ) as @Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit,
                )
                if ((state as ConversationListState).canLoadMore) item(key = "more") { MoreConversations(list, items.size) { (HistoryPlaceholderContent.LOADING as @Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit)(this) } }
            }
        }
        items(
            mediaItems.size,
            itemContent = ListItemComposable(
                mediaItems,
                host,
                { item: Any? -> list.onEvent(OnMediaItemClicked(item as Item)) },
                { id: Any? -> list.onEvent(OnMediaItemLongClicked(HistoryConversationPayload(id as ConversationId))) },
                media?.cursor != null,
                mediaItems.toImmutableList(),
                { list.onEvent(OnLoadMoreMedia) },
            ) as @Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit,
        )
    }
    (state as? ConversationListState)?.let { ConversationDialogs(it, list) }
    // A long-pressed media row asks before its item is deleted.
    media?.actionableItem?.let { item ->
        DeleteDialog(item.historyItem.title, { list.onEvent(OnMediaDeleteConfirmed) }) { list.onEvent(OnMediaDialogDismissed) }
    }
}

/** The conversation list's end while the server has more: its [row] (the ellipsis row), shown, asks for the next page (OnLoadMore) once per page loaded. */
@Composable
private fun MoreConversations(list: HistoryComponent, loaded: Int, row: @Composable () -> Unit) {
    LaunchedEffect(loaded) { list.onEvent(OnLoadMore) }
    row()
}

/** Asks before the item titled [title] is deleted: Delete runs [onConfirm], Cancel or a dismiss [onDismiss]. */
@Composable
private fun DeleteDialog(title: String, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    ConfirmDialog(
        confirmButtonLabel = stringResource(R.string.grok_history_delete),
        confirmButtonOnClick = onConfirm,
        dismissButtonLabel = stringResource(R.string.dialog_cancel),
        dismissButtonOnClick = onDismiss,
        onDismissRequest = onDismiss,
        title = stringResource(R.string.grok_history_delete),
        text = title,
    )
}

/**
 * The dialog of the row whose menu chose an action: the delete confirmation while one is pending,
 * else the rename dialog, whose field edits the row's title (OnItemTitleChanged) until confirmed.
 */
@Composable
private fun ConversationDialogs(state: ConversationListState, list: HistoryComponent) {
    val item = state.actionableItem ?: return
    val dismiss = { list.onEvent(OnDialogDismissed) }
    if (state.isDeleteConfirmationVisible) {
        DeleteDialog(item.historyItem.title, { list.onEvent(OnDeleteConfirmed) }, dismiss)
    } else {
        ModalDialog(
            confirmButton = { StyledTextButton(stringResource(R.string.grok_history_rename), PrimaryButtonStyle) { list.onEvent(OnRenameConfirmed) } },
            dismissButton = { StyledTextButton(stringResource(R.string.dialog_cancel), SecondaryButtonStyle, dismiss) },
            title = { Text(stringResource(R.string.grok_history_rename)) },
            text = { OutlinedTextField(item.historyItem.title, { list.onEvent(OnItemTitleChanged(it)) }, singleLine = true) },
            onDismissRequest = dismiss,
        )
    }
}

/** The Home page: the home stack's current page; the conversation page shows its chat's messages and its input under them. */
internal fun ImageFeedContentHost(host: SharedElementScope, active: HomeComponent, modifier: Modifier, composer: Composer, size: Int) =
    composer.call {
        Children((active as DefaultHomeComponent).pages, modifier) { child ->
            val conversation = (child.instance as? ConversationChild)?.component
            if (conversation != null) {
                Column(Modifier.fillMaxSize()) {
                    ConversationTopBar(conversation)
                    Children(conversation.childStack, Modifier.weight(1f)) {
                        (it.instance as? GrokConversationComponent.Child.Chat)?.let { chat -> ConversationMessages(host, chat, conversation) }
                    }
                    ConversationInput(conversation)
                }
            }
        }
    }

/**
 * The conversation's top bar, plain stand-in for the left-out ConversationTopBar: the chosen model's
 * name (the first commit's ModelSelectorButton) opens the model list (a pick selects it), then new
 * chat, settings, claim profile (not signed in) and upgrade.
 */
@Composable
private fun ConversationTopBar(page: GrokConversationComponent) {
    val toolbar by page.toolbarState.collectAsState()
    val selector by page.modelSelectorState.collectAsState()
    Row(verticalAlignment = Alignment.CenterVertically) {
        (selector as? ModelSelectorState.Loaded)?.let { loaded ->
            Box {
                val mode = loaded.models.firstOrNull { it.id == loaded.selectedModelId }?.mode ?: ModelMode.BASE
                ModelSelectorButton(toolbar.selectedModelName.orEmpty(), mode, true, true, false, true, Modifier, MaterialTheme.typography.titleMedium) {
                    page.onModelSelectorEvent(ModelSelectorEvent.Opened)
                }
                DropdownMenu(loaded.expanded, { page.onModelSelectorEvent(ModelSelectorEvent.Dismissed) }) {
                    loaded.models.forEach { model ->
                        DropdownMenuItem({ Text(model.name) }, { page.onModelSelectorEvent(ModelSelectorEvent.ModelSelected(model.id)) })
                    }
                }
            }
        }
        TextButton({ page.startNewChatFromEvent() }) { Text(stringResource(R.string.conversation_new_chat)) }
        TextButton({ page.onEvent(InputEvent.SettingsClicked) }) { Text(stringResource(R.string.conversation_settings)) }
        if (!toolbar.isSignedIn) {
            TextButton({ page.onEvent(InputEvent.ClaimProfileClicked) }) { Text(stringResource(R.string.conversation_claim_profile)) }
        }
        TextButton({ page.onEvent(InputEvent.UpgradeClicked) }) { Text(stringResource(R.string.conversation_upgrade)) }
    }
}

/**
 * The conversation's messages, oldest first, the last one as it streams in; a turn added is scrolled to. The chat's one-off events
 * (share sheet, error toasts) and a tapped link go to the conversation's event handler; a failed turn
 * shows its error item's title and text. Under each message, Edit (the left-out app/chat/ui
 * MessageActions' edit) puts its text back into the input;
 * under the last answer once written, Regenerate and Share (the left-out message action row,
 * app/ui/compose3/TaskRunnable kind 4) raise the page's MessageActionClicked, and its follow-up suggestions show.
 */
@Composable
private fun ConversationMessages(host: SharedElementScope, chat: GrokConversationComponent.Child.Chat, page: ConversationComponent) {
    val state by chat.controller.stateHolder.collectAsState()
    val context = LocalContext.current
    LaunchedEffect(chat.controller) { chat.controller.eventFlow.filterIsInstance<ConversationEvent>().collect(conversationEventHandler(context)) }
    // A turn added (sent, or the conversation loaded) is scrolled to, so the newest turn shows.
    val list = rememberLazyListState()
    LaunchedEffect(state.messages.size) { if (state.messages.isNotEmpty()) list.scrollToItem(state.messages.lastIndex) }
    LazyColumn(Modifier.fillMaxSize(), list) {
        items(state.messages, key = { it.stableKey }) { item ->
            val last = item === state.messages.lastOrNull()
            Column {
                ComposeUtils.renderBubble(host, item, {}, last, last && state.isStreaming, 0f, true, false, { chat.controller.events.trySend(OpenLink(it)) }, null, null, true, true, currentComposer, 0, 0)
                item.errorContent?.let { error ->
                    error.title?.let { Text(it) }; Text(error.message)
                    // Its action on the last turn: Retry asks again (ChatController.regenerate), Sign in opens login (the page's ClaimProfileClicked).
                    if (last) when (error.action) {
                        ErrorAction.RETRY -> TextButton({ page.onEvent(InputEvent.MessageActionClicked(InputEvent.MessageActionClicked.MessageAction.Regenerate, error.parentResponseId)) }) { Text(stringResource(R.string.chat_response_retry)) }
                        ErrorAction.LOGIN -> TextButton({ page.onEvent(InputEvent.ClaimProfileClicked) }) { Text(stringResource(R.string.grok_sign_in)) }
                        else -> {}
                    }
                }
                Row {
                    TextButton({ page.onEditPrompt(item) }) { Text(stringResource(R.string.grok_message_action_edit)) }
                    CopyButtons(item, page)
                    val answer = item.agentMessage
                    if (last && !state.isStreaming && answer != null) {
                        TextButton({ page.onEvent(InputEvent.MessageActionClicked(InputEvent.MessageActionClicked.MessageAction.Regenerate, answer.id)) }) {
                            Text(stringResource(R.string.grok_message_action_regenerate))
                        }
                        TextButton({ page.onEvent(InputEvent.MessageActionClicked(InputEvent.MessageActionClicked.MessageAction.Share, answer.id)) }) {
                            Text(stringResource(R.string.grok_message_action_share))
                        }
                    }
                }
                if (item.agentMessage != null && !(last && state.isStreaming)) AnswerFeedback(item, page::onChatEvent)
                if (last && !state.isStreaming && item.agentMessage != null) FollowUpChips(state.followUpSuggestions, page::onChatEvent)
            }
        }
    }
}

/**
 * Copy under a message (the left-out app/chat/ui/PlayerComposablesKt MessageActions' copy: CopyMessage) and under its
 * answer (the left-out message action row, app/ui/compose3/TaskRunnable kind 4: CopyMessageActionText), to the page's onChatEvent.
 */
@Composable
private fun CopyButtons(item: ChatUiItem, page: ConversationComponent) {
    TextButton({ page.onChatEvent(CopyMessage(item)) }) { Text(stringResource(R.string.grok_message_action_copy)) }
    if (item.agentMessage != null) TextButton({ page.onChatEvent(CopyMessageActionText(item)) }) { Text(stringResource(R.string.grok_message_action_copy)) }
}

/**
 * The follow-up suggestions under the last answer (the left-out app/ui/ComposeSlotRenderer kind 0 chip): a plain query's
 * label, tapped, goes to the chat as ChatComponent's FollowUpSuggestionClicked and is sent as the next message.
 */
@Composable
private fun FollowUpChips(suggestions: Set<FollowUp>, onEvent: (ChatAction) -> Unit) = FlowRow {
    for (followUp in suggestions.filter { it.type == FollowUpType.QUERY }) {
        SuggestionChip({ onEvent(FollowUpSuggestionClicked(followUp)) }, { followUp.content?.let { Text(it.label) } })
    }
}

/**
 * The conversation's input (the left-out app/chat/input ChatInputContent and InputActions): the
 * attached files (the first commit's attachment strip, each with its remove), the typed message,
 * Files (the input's file picker, while the page's attachment menu is enabled), then Stop while the
 * chat streams, else Voice and Send; hidden while the page hides its input.
 */
@Composable
private fun ConversationInput(component: ConversationComponent) {
    val state by component.state.collectAsState()
    if (!state.isInputVisible) return
    val files = rememberLauncherForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { uris -> component.onEvent(InputEvent.FilesAdded(uris.map { UriKey(it.toString()) })) }
    AttachmentList.attachmentStrip(state.attachments.mapTo(LinkedHashSet()) { Uri.parse(it.uri.value) }, Modifier) { component.onEvent(InputEvent.FileRemoved(UriKey(it.toString()))) }
    Row(verticalAlignment = Alignment.CenterVertically) {
        TextField(state.text, { component.onEvent(InputEvent.TextChanged(it)) }, Modifier.weight(1f))
        TextButton({ FilePickerAction(files, 1).invoke() }, enabled = state.attachmentsEnabled) { Text(stringResource(R.string.grok_input_menu_files)) }
        if (state.isStreaming) {
            TextButton({ component.onEvent(InputEvent.StopClicked) }) { Text(stringResource(R.string.grok_message_action_stop)) }
        } else {
            TextButton({ component.onEvent(InputEvent.VoiceModeClicked) }) { Text(stringResource(R.string.grok_message_action_voice)) }
            TextButton({ component.onEvent(InputEvent.SendClicked) }, enabled = state.text.isNotEmpty()) { Text(stringResource(R.string.grok_message_action_send)) }
        }
    }
}

/** A `when` over the pager's children found none of its branches: closes the branch's group and gives the error to throw. */
internal fun retrieveString(key: Int, composer: Composer, flag: Boolean): Throwable {
    composer.startReplaceGroup(key)
    composer.endReplaceGroup()
    return NoWhenBranchMatchedException()
}
