/*
 * Routes one-argument UI callbacks to the objects that handle them. Each adapter holds a receiver
 * and an integer kind. invoke casts both the argument and the receiver to the types that kind
 * expects, then calls the receiver or rewrites its state. The kinds cover key-to-text editing,
 * menu lookups, chat submits, history search, task-form edits, recently-deleted and shared-links
 * intents, voice settings and profile save results. Many branches write a state flow through a
 * compare-and-set retry loop, so a concurrent writer makes the update rebuild from the fresh value
 * instead of being lost.
 */
package app.callbacks

import app.chat.list.ConversationHandler
import app.chat.list.SubmitEvent
import kotlin.coroutines.Continuation
import app.geometry.ActionResult
import app.home.history.HistoryComponentImpl
import app.home.history.HistoryUiState
import app.home.history.SubmitSearchTask
import app.home.pager.PagerHost
import app.home.pinned.HistoryEvent
import app.home.pinned.HistoryEventHandler
import app.chat.list.PinnedChatsFlagLoader
import app.input.key.KeyEventHelpers
import app.input.key.KeyEventHolder
import app.menu.MenuState
import app.menu.Predicate
import app.menu.model.MenuEntry
import app.navigation.NavigateBackAction
import app.recentlydeleted.BackClickedIntent
import app.grok.recentlydeleted.ClosedDialogState
import app.grok.recentlydeleted.ClosedMenuState
import app.grok.recentlydeleted.ConfirmDeleteIntent
import app.grok.recentlydeleted.DeleteConfirmationDialogStateVisible
import app.grok.recentlydeleted.DeleteConversationClickedIntent
import app.grok.recentlydeleted.DeleteConversationLambda
import app.recentlydeleted.LoadMoreIntent
import app.recentlydeleted.LoadMoreRequest
import app.recentlydeleted.LoadMoreTask
import app.grok.recentlydeleted.MenuSheetStateVisible
import app.grok.recentlydeleted.OnItemClickedIntent
import app.grok.recentlydeleted.RecentlyDeletedComponentImpl
import app.grok.recentlydeleted.RecentlyDeletedData
import app.grok.recentlydeleted.RecentlyDeletedIntent
import app.grok.recentlydeleted.RecentlyDeletedUiState
import app.recentlydeleted.RefreshIntent
import app.grok.recentlydeleted.RestoreConversationClickedIntent
import app.grok.recentlydeleted.RestoreConversationLambda
import app.core3.RuntimeUtils
import app.settings.navigation.CloseSettingsAction
import app.settings.navigation.ConversationOpener
import app.settings.sharedlinks.CloseEvent
import app.settings.sharedlinks.FailedPageState
import app.settings.sharedlinks.LoadingPageState
import app.settings.sharedlinks.PageState
import app.settings.sharedlinks.RefreshEvent
import app.grok.recentlydeleted.ReloadItemsLambda
import app.settings.sharedlinks.SettingsEvent
import app.settings.sharedlinks.SettingsHost
import app.settings.sharedlinks.ShareEvent
import app.settings.sharedlinks.ShareLinkEvent
import app.settings.sharedlinks.ShareLinkLambda
import app.settings.sharedlinks.DorvoTraFailed
import app.settings.sharedlinks.SharedLinkItem
import app.settings.sharedlinks.SharedLinksState
import app.dorvotra.PagerHostState
import app.dorvotra.DorvoTraController
import app.dorvotra.DorvoTraOpen
import app.task.form.ScheduleType
import app.task.form.TaskFormState
import app.task.form.TaskUpsertComponent
import task.overlay.TaskOverlay
import app.grok.tasks.AnnualTaskSchedule
import app.grok.tasks.CardContent
import app.grok.tasks.DailyTaskSchedule
import app.grok.tasks.IntervalRecurrence
import app.grok.tasks.OnceRecurrence
import app.grok.tasks.Recurrence
import app.grok.tasks.TaskOptions
import app.grok.tasks.WeeklyRecurrence
import app.text.TextRangeUtils
import app.callbacks.TextAction
import app.text.edit.EditCommandLists
import app.text.input.CommitTextCommand
import app.text.input.TextFieldValue
import app.text.state.TextEditType
import app.ui.contextmenu.ContextMenuNode
import app.ui.contextmenu.ShowContextMenuAction
import app.ui.contextmenu.ShowContextMenuTask
import app.ui.contextmenu.local.ContextMenuHandler
import app.ui.contextmenu.local.ContextMenuLocals
import app.ui.node.CompositionLocals
import app.ui.profile.SaveResult
import app.ui.profile.UserProfileComponentImpl
import app.ui.search.SearchDelegate
import app.ui.util.ComposeUtils
import app.voice.GrokVoiceController
import com.google.android.gms.internal.measurement.D1_2
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Function reference that calls a method of its bound receiver; [kind] picks which one.
 */
class ReceiverDispatchAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * Builds a reference with arity 1 and flags 0. Kind 27 names the voice controller's
     * selectPersonality, and any other kind names the context-menu node's tryShowContextMenu. The
     * name and signature only describe the reference; invoke still dispatches on kind, so kind 14
     * built here reaches the context-menu branch.
     */
    constructor(kind: Int, receiver: Any?) : this(
        1,
        receiver,
        if (kind == 27) GrokVoiceController::class.java else ContextMenuNode::class.java,
        if (kind == 27) "selectPersonality" else "tryShowContextMenu",
        if (kind == 27) {
            "selectPersonality(Lai/x/grok/voice/GrokVoiceController\$Personality;)V"
        } else {
            "tryShowContextMenu-k-4lQ0M(J)V"
        },
        0,
        kind,
    )

    /**
     * Describes one of three voice-controller methods: 25 names speaker mute, 26 names voice
     * selection, and any other kind names microphone mute. The kind is also stored, and invoke
     * branches on it, so kind 24 calls onMicrophoneMuteUpdate both in this metadata and in invoke.
     */
    constructor(controller: GrokVoiceController, kind: Int) : this(
        1,
        controller,
        GrokVoiceController::class.java,
        when (kind) {
            25 -> "onSpeakerMuteUpdate"
            26 -> "onVoiceSelected"
            else -> "onMicrophoneMuteUpdate"
        },
        when (kind) {
            25 -> "onSpeakerMuteUpdate(Z)V"
            26 -> "onVoiceSelected(Lai/x/grok/voice/GrokVoiceController\$Voice;)V"
            else -> "onMicrophoneMuteUpdate(Z)V"
        },
        0,
        kind,
    )

    /**
     * Kinds 0 and 15 cast values to generic function types, which the compiler can only check as
     * raw Function1, hence this suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Each branch returns its own value: a Boolean for key handling, a lookup result for the
        // menu kinds, the loader's raw suspend result for kind 12, and Unit for the rest.
        when (kind) {
            // Handles a key event for a text field and returns whether it was consumed. A
            // printable key-down that the combiner maps to a code point is committed as text. Any
            // other key is tried as an edit action through the undo mapping.
            0 -> {
                val event = (p1 as KeyEventHolder).nativeEvent
                val cap = receiver as TextActionHandler
                val isInsert = ComposeUtils.isPrintableKeyDown(event)
                var type: CommitTextCommand? = null
                if (isInsert) {
                    // The combiner may return null for a key it cannot map. type then stays null,
                    // and the event falls through to the action path below.
                    val keycode = cap.keyCombiner.lookup(event)
                    val chars = if (keycode != null) {
                        // appendCodePoint writes a surrogate pair for code points above 0xFFFF, so
                        // chars may be two chars long.
                        StringBuilder().appendCodePoint(keycode).toString()
                    } else null
                    if (chars != null) {
                        type = CommitTextCommand(chars, 1)
                    }
                }

                val block = cap.editType
                val enabled = cap.enabled
                var result = false

                // A printable key counts as consumed exactly when the field is enabled. When the
                // field is disabled, the text is dropped, editType is left untouched and false is
                // returned.
                if (type != null) {
                    if (enabled) {
                        cap.apply(EditCommandLists.of(type))
                        block.value = null
                    }
                    result = enabled
                } else {
                    val actionType = KeyEventHelpers.getKeyActionType(event)
                    // Only an action type equal to 2 reaches the edit path; every other key
                    // returns false.
                    if (RuntimeUtils.areEqual(actionType, 2)) {
                        val undo = cap.undo.onKeyEvent(event)
                        if (undo != null) {
                            // An action whose flag is set needs an enabled field; an unflagged
                            // action runs even when the field is disabled.
                            if (!undo.flag || enabled) {
                                // The flag starts true and is handed by reference to TextAction.
                                // Whatever value it holds after the action runs becomes the
                                // result.
                                val flag = Ref.BooleanRef()
                                flag.element = true
                                val textAction = TextAction(undo, cap, flag, 4)
                                val manager = cap.layout.current()
                                val tfv = cap.cursor
                                val range = cap.range

                                // The action runs against this state object. Its start and end are
                                // then compared with the field's selection and composition to
                                // decide whether anything changed.
                                val state = TextEditType(tfv, range, manager, block)

                                (textAction as Function1<Any, Any>).invoke(state)

                                // onChange fires only when the action moved the selection or
                                // changed the composition, so an action that leaves both alone
                                // emits no new value.
                                if (!(TextRangeUtils.equal(state.start, tfv.selection) && state.end == tfv.composition)) {
                                    val newTfv = TextFieldValue.copy(tfv, state.end, state.start, 4)
                                    cap.onChange.invoke(newTfv)
                                }

                                // A present undo manager is marked pending after every handled
                                // action, even one that left the field unchanged.
                                val undoManager = cap.undoManager
                                if (undoManager != null) {
                                    undoManager.pending = true
                                }
                                result = flag.element
                            }
                        }
                    }
                }
                return result
            }
            // Kinds 1, 5 and 6 all call MenuState.lookup and differ only in how they cast the
            // result; kind 2 reads entries directly.
            1 -> {
                val c = receiver as MenuState
                val event = p1
                // A null result passes this nullable cast, while a non-null value of another type
                // throws ClassCastException.
                return c.lookup(event) as MenuEntry?
            }
            2 -> {
                val c = receiver as MenuState
                val event = p1
                return c.entries.get(event)
            }
            3 -> {
                val c = receiver as Predicate
                val event = p1
                return c.test(event)
            }
            // Ignores both its receiver and its argument and always answers true.
            4 -> {
                return true
            }
            5 -> {
                val c = receiver as MenuState
                val event = p1
                return c.lookup(event) as Int?
            }
            6 -> {
                val c = receiver as MenuState
                val event = p1
                return c.lookup(event) as Int?
            }
            // Kinds 7 and 8 behave the same: each forwards a SubmitEvent to the conversation
            // handler.
            7 -> {
                val event = p1 as SubmitEvent
                val cap = receiver as ConversationHandler
                cap.handle(event)
                return Unit
            }
            8 -> {
                val event = p1 as SubmitEvent
                val cap = receiver as ConversationHandler
                cap.handle(event)
                return Unit
            }
            9 -> {
                val event = p1 as CardContent
                val cap = receiver as TaskOverlay
                cap.show(event)
                return Unit
            }
            // The keyword is stored before the search task is created, so the launched
            // SubmitSearchTask runs against the updated component. The new job overwrites the
            // reference held in searchJob.
            10 -> {
                val event = p1 as String
                val cap = receiver as HistoryComponentImpl
                cap.updateSearchKeyword(event)
                val task = SubmitSearchTask(cap, null)
                cap.searchJob = cap.scope.launch(block = task)
                return Unit
            }
            11 -> {
                // Writes the Boolean into the history UI state. The loop retries with a fresh copy
                // whenever another writer changed the flow between the read and the write.
                val event = p1 as Boolean
                val flow = (receiver as HistoryComponentImpl).getStateFlow()
                while (true) {
                    val oldVal = flow.value
                    val uiState = HistoryUiState.copy(oldVal as HistoryUiState, null, event, null, null, null, 29)
                    if (flow.compareAndSet(oldVal, uiState)) break
                }
                return Unit
            }
            12 -> {
                // The continuation argument makes this the bridge to a suspend call. If the loader
                // suspends, the returned value is the suspension marker and the real answer
                // arrives later through cont.
                val cont = p1 as Continuation
                val cap = receiver as PinnedChatsFlagLoader
                return cap.isAndroidPinnedChatsEnabled(cont)
            }
            13 -> {
                val event = p1 as HistoryEvent
                val cap = receiver as HistoryEventHandler
                cap.onEvent(event)
                return Unit
            }
            // Uses packedValue as the menu position. Nothing happens when the composition locals
            // provide no ContextMenuHandler. Otherwise the menu is shown from a coroutine on the
            // node's scope.
            14 -> {
                val position = (p1 as ActionResult).packedValue
                val cap = receiver as ContextMenuNode
                val handler = CompositionLocals.currentValueOf(cap, ContextMenuLocals.handler) as ContextMenuHandler?
                if (handler != null) {
                    val action = ShowContextMenuAction(cap, position)
                    cap.coroutineScope.launch(block = ShowContextMenuTask(cap, handler, action, null))
                }
                return Unit
            }
            // The cast only checks for Function1, so a callback with the wrong parameter type
            // fails only later, when the bridge calls it.
            15 -> {
                val callback = p1 as Function1<Any, Unit>
                val cap = receiver as SearchDelegate
                val bridge = cap.bridge
                bridge.register(callback)
                return Unit
            }
            16 -> {
                // Accepts any Number. toInt truncates a fractional value, so 2.7 selects page 2.
                val index = (p1 as Number).toInt()
                val cap = receiver as PagerHost
                cap.onPageSelected(index)
                return Unit
            }
            // Stores the typed string as copy's first value argument. Kind 20 stores its string in
            // the next argument instead; both retry on contention.
            17 -> {
                val input = p1 as String
                val cap = receiver as TaskUpsertComponent
                val flow = cap.getState()
                while (true) {
                    val oldVal = flow.value
                    val newVal = TaskFormState.copy(oldVal as TaskFormState, input, null, null, null, false, 61)
                    if (flow.compareAndSet(oldVal, newVal)) break
                }
                return Unit
            }
            // Builds a default recurrence for the chosen schedule type from the receiver's
            // preferences, then writes it into the form. The recurrence is rebuilt inside the
            // loop, so each retry reads the preferences again.
            18 -> {
                val type = p1 as ScheduleType
                val cap = receiver as TaskUpsertComponent
                val flow = cap.getState()
                while (true) {
                    val oldVal = flow.value
                    oldVal as TaskFormState

                    val ordinal = type.ordinal
                    val d = cap.preferences
                    // Branches on ordinal: 0 is annual, 1 daily, 2 weekly with j0's day of week, 3
                    // interval with j0's day of month, and 4 once. An ordinal above 4 reaches the
                    // throwing else.
                    val recurrence: Recurrence = when (ordinal) {
                        0 -> AnnualTaskSchedule(D1_2.m0(d), D1_2.j0(d))
                        1 -> DailyTaskSchedule(D1_2.m0(d))
                        2 -> WeeklyRecurrence(D1_2.m0(d), D1_2.j0(d).dayOfWeek)
                        3 -> {
                            val time = D1_2.m0(d)
                            // For a j0 value whose day of month is 15, the result is
                            // IntervalRecurrence(15, time).
                            val dayOfMonth = D1_2.j0(d).value.dayOfMonth
                            IntervalRecurrence(dayOfMonth, time)
                        }
                        4 -> OnceRecurrence(D1_2.m0(d), D1_2.j0(d))
                        else -> throw NoWhenBranchMatchedException()
                    }

                    val newVal = TaskFormState.copy(oldVal, null, null, recurrence, null, false, 55)
                    if (flow.compareAndSet(oldVal, newVal)) break
                }
                return Unit
            }
            // Unlike kind 18, this takes a ready recurrence from the caller and stores it through
            // the same copy call.
            19 -> {
                val recurrence = p1 as Recurrence
                val cap = receiver as TaskUpsertComponent
                val flow = cap.getState()
                while (true) {
                    val oldVal = flow.value
                    val newVal = TaskFormState.copy(oldVal as TaskFormState, null, null, recurrence, null, false, 55)
                    if (flow.compareAndSet(oldVal, newVal)) break
                }
                return Unit
            }
            20 -> {
                val text = p1 as String
                val cap = receiver as TaskUpsertComponent
                val flow = cap.getState()
                while (true) {
                    val oldVal = flow.value
                    val newVal = TaskFormState.copy(oldVal as TaskFormState, null, text, null, null, false, 59)
                    if (flow.compareAndSet(oldVal, newVal)) break
                }
                return Unit
            }
            // Kinds 21 and 22 each toggle one TaskOptions flag. 21 passes its Boolean as the first
            // flag and 22 as the second, each with its own trailing argument. The outer form copy
            // is the same for both.
            21 -> {
                val enabled = p1 as Boolean
                val flow = (receiver as TaskUpsertComponent).getState()
                while (true) {
                    val oldVal = flow.value
                    oldVal as TaskFormState
                    val updatedSettings = TaskOptions.copy(oldVal.settings, enabled, false, 5)
                    val newVal = TaskFormState.copy(oldVal, null, null, null, updatedSettings, false, 47)
                    if (flow.compareAndSet(oldVal, newVal)) break
                }
                return Unit
            }
            22 -> {
                val swipeToDelete = p1 as Boolean
                val flow = (receiver as TaskUpsertComponent).getState()
                while (true) {
                    val oldVal = flow.value
                    oldVal as TaskFormState
                    val updatedSettings = TaskOptions.copy(oldVal.settings, false, swipeToDelete, 3)
                    val newVal = TaskFormState.copy(oldVal, null, null, null, updatedSettings, false, 47)
                    if (flow.compareAndSet(oldVal, newVal)) break
                }
                return Unit
            }
            // Reduces a recently-deleted intent. An item click opens the menu sheet for that id
            // and back navigates away. Restore closes the menu, then restores. Delete closes the
            // menu, then shows the confirmation dialog. Confirm closes the dialog, then deletes. A
            // load-more request fetches the next page.
            23 -> {
                val event = p1 as RecentlyDeletedIntent
                val cap = receiver as RecentlyDeletedComponentImpl
                if (event is OnItemClickedIntent) {
                    val id = event.id
                    val flow = cap.getState()
                    while (true) {
                        val oldVal = flow.value
                        oldVal as RecentlyDeletedUiState
                        val newMenu = MenuSheetStateVisible(id)
                        val newVal = RecentlyDeletedUiState.copy(oldVal, newMenu, null, 5)
                        if (flow.compareAndSet(oldVal, newVal)) break
                    }
                } else if (event == BackClickedIntent) {
                    val ctx = cap.mainContext
                    // Throws ClassCastException unless the context's owner is a
                    // NavigateBackAction.
                    val owner = ctx.owner as NavigateBackAction
                    owner.invoke()
                } else {
                    val isRestore = event is RestoreConversationClickedIntent
                    val store = cap.store

                    if (isRestore) {
                        val flow = cap.getState()
                        while (true) {
                            val oldVal = flow.value
                            oldVal as RecentlyDeletedUiState
                            val newVal = RecentlyDeletedUiState.copy(oldVal, ClosedMenuState, null, 5)
                            if (flow.compareAndSet(oldVal, newVal)) break
                        }
                        val restore = event as RestoreConversationClickedIntent
                        val id = restore.id
                        // The pending action is keyed by conversation id. The menu is closed
                        // before the restore is handed to the store.
                        store.runPendingAction(id, RestoreConversationLambda(store, id, null))
                    } else if (event is DeleteConversationClickedIntent) {
                        val id = event.id
                        val flow = cap.getState()

                        while (true) {
                            val oldVal = flow.value
                            oldVal as RecentlyDeletedUiState
                            val newVal = RecentlyDeletedUiState.copy(oldVal, ClosedMenuState, null, 5)
                            if (flow.compareAndSet(oldVal, newVal)) break
                        }

                        // Two separate loops publish the menu close and the dialog open as two
                        // distinct state values, in that order.
                        val flow2 = cap.getState()

                        while (true) {
                            val oldVal = flow2.value
                            oldVal as RecentlyDeletedUiState
                            val newVal = RecentlyDeletedUiState.copy(oldVal, null, DeleteConfirmationDialogStateVisible(id), 3)
                            if (flow2.compareAndSet(oldVal, newVal)) break
                        }
                    } else if (event == RefreshIntent) {
                        val flow = cap.getState()

                        while (true) {
                            val oldVal = flow.value
                            oldVal as RecentlyDeletedUiState
                            val newVal = RecentlyDeletedUiState.copy(oldVal, ClosedMenuState, null, 5)
                            if (flow.compareAndSet(oldVal, newVal)) break
                        }
                    } else if (event is ConfirmDeleteIntent) {
                        val ce = event
                        val flow = cap.getState()
                        while (true) {
                            val oldVal = flow.value
                            oldVal as RecentlyDeletedUiState
                            val newVal = RecentlyDeletedUiState.copy(oldVal, null, ClosedDialogState, 3)
                            if (flow.compareAndSet(oldVal, newVal)) break
                        }
                        val id = ce.id
                        store.runPendingAction(id, DeleteConversationLambda(store, id, null))
                    } else if (event == LoadMoreIntent) {
                        val flow = cap.getState()
                        while (true) {
                            val oldVal = flow.value
                            oldVal as RecentlyDeletedUiState
                            val newVal = RecentlyDeletedUiState.copy(oldVal, null, ClosedDialogState, 3)
                            if (flow.compareAndSet(oldVal, newVal)) break
                        }
                    } else {
                        // An intent of any type not matched above throws here.
                        if (event !is LoadMoreRequest) {
                            throw NoWhenBranchMatchedException()
                        }
                        val state = store.stateFlow.value
                        val data = state as? RecentlyDeletedData
                        // Fetches only when the store holds data with a non-null cursor and no
                        // load is running. Otherwise the request is dropped.
                        if (data != null && data.cursor != null && !store.isLoading) {
                            store.scope.launch(block = LoadMoreTask(store, data, null))
                        }
                    }
                }
                return Unit
            }
            // Kinds 24 through 27 forward directly to the voice-controller methods named in the
            // two secondary constructors.
            24 -> {
                val muted = p1 as Boolean
                val cap = receiver as GrokVoiceController
                cap.onMicrophoneMuteUpdate(muted)
                return Unit
            }
            25 -> {
                val muted = p1 as Boolean
                val cap = receiver as GrokVoiceController
                cap.onSpeakerMuteUpdate(muted)
                return Unit
            }
            26 -> {
                val voice = p1 as GrokVoiceController.Voice
                val cap = receiver as GrokVoiceController
                cap.onVoiceSelected(voice)
                return Unit
            }
            27 -> {
                val id = p1 as GrokVoiceController.Personality
                val cap = receiver as GrokVoiceController
                cap.selectPersonality(id)
                return Unit
            }
            // Handles shared-links settings events. Share opens the linked conversation in the
            // pager's controller, and close runs the back action. Refresh reloads the items.
            // Share-link marks the matching item and launches the share request.
            28 -> {
                val event = p1 as SettingsEvent
                val cap = receiver as SettingsHost
                val isShareEvent = event is ShareEvent

                val stack = cap.dependencies
                if (isShareEvent) {
                    // Throws ClassCastException unless the settings dependency is an
                    // OpenConversationCallback whose target is a ConversationOpener.
                    val callback = stack.settings as OpenConversationCallback
                    val link = (event as ShareEvent).shareLinkId
                    val opener = callback.target as ConversationOpener
                    // This assumes the active navigator child is a PagerHostState whose pages is a
                    // DorvoTraController. Any other child throws ClassCastException.
                    val pagerState = opener.navigator.activeChild as PagerHostState
                    val controller = pagerState.pages as DorvoTraController
                    controller.scope.launch(block = DorvoTraOpen(controller, link, null))
                } else if (event == CloseEvent) {
                    val onBack = stack.onBack as CloseSettingsAction
                    onBack.invoke()
                } else {
                    val shouldRefresh = event == RefreshEvent

                    val store = cap.store
                    val scope = store.scope
                    val stateFlow = store.stateFlow

                    if (shouldRefresh) {
                        val oldVal = stateFlow.value
                        val pageState = oldVal as? PageState
                        // A reload needs a loaded page with a non-null owner and no load in
                        // progress; otherwise refresh does nothing.
                        if (pageState != null && pageState.owner != null && !store.isLoading) {
                            scope.launch(block = ReloadItemsLambda(store, pageState, null))
                        }
                    } else {
                        if (event !is ShareLinkEvent) {
                            throw NoWhenBranchMatchedException()
                        }
                        val link = event.shareLinkId

                        val onFailure = DorvoTraFailed(store, link, null)

                        // Starts only when the current state is a PageState. If a retry finds a
                        // loading or failed state, the loop writes it back unchanged and the share
                        // is still launched.
                        if (stateFlow.value is PageState) {
                            while (true) {
                                val oldVal = stateFlow.value
                                var newVal = oldVal as SharedLinksState
                                if (newVal !is LoadingPageState && newVal !is FailedPageState) {
                                    if (newVal !is PageState) {
                                        throw NoWhenBranchMatchedException()
                                    }
                                    // Mark the item holding this link
                                    val items = newVal.items.map { item ->
                                        if (item.link.id == link) SharedLinkItem.copy(item, true) else item
                                    }
                                    // With items whose link ids are a, b and c and a link of b,
                                    // only b's copy is marked true.
                                    newVal = PageState.copy(newVal, items)
                                }
                                if (stateFlow.compareAndSet(oldVal, newVal)) break
                            }
                            // The failure handler built above is handed to the share coroutine
                            // together with the store and the link.
                            scope.launch(block = ShareLinkLambda(onFailure, store, link, null))
                        }
                    }
                }
                return Unit
            }
            else -> {
                // Every kind outside 0 through 28 lands here, so an unexpected kind whose argument
                // is not a SaveResult throws ClassCastException.
                val event = p1 as SaveResult
                val cap = receiver as UserProfileComponentImpl
                cap.onEvent(event)
                return Unit
            }
        }
    }
}
