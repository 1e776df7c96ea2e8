/*
 * Renders one of seventeen Compose content blocks from a single three-argument function object:
 * the constructor captures three untyped values and an integer kind, and invoke casts its
 * parameters to a scope, a Composer and a flags number before branching on kind. Each branch reads
 * arg0, arg1 and arg2 through fixed casts, so a caller must pass values whose types match the kind
 * it picks, or the cast throws a ClassCastException during composition. Most branches combine the
 * incoming flags with a check on the scope, and when the result equals a fixed pattern and z()
 * returns true they call Q() and return Unit without emitting anything. Callbacks are cached: a
 * slot read with K() is rebuilt and stored with h0 when it is identical to W2.n_2.a or when f, h
 * or d returns true for a tracked input. Kind 14 creates a kind 13 instance for its items, and
 * both share the same MessageActionHandler.
 */
package app.ui

import Ce.E_2
import I3.S0_2
import S2.G0_2
import S2.K0_2
import S2.b4_2
import S2.e5_2
import W2.e0_2
import W2.h1_2
import W2.s_2
import W2.z_2
import X.E0_2
import ai.x.grok.R
import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import app.account.AccountEntry
import app.account.AccountEntryItem
import app.account.AccountSheetSlots
import app.account.ExistingAccount
import app.account.ui.AccountViews
import app.actions.BoundAction
import app.buttons.AppBarButtonStyle
import app.buttons.ButtonConfig
import app.buttons.PrimaryButtonStyle
import app.buttons.SecondaryButtonStyle
import app.callbacks.ForwardingCallback
import app.chat.ChatDetails
import app.chat.ChatItem
import app.chat.ChatSummary
import app.chat.ComposeGroups
import app.clipboard.CopyToClipboard
import app.common.ValueCallback
import app.components.Components
import app.components.MenuToggle
import app.components.MessageAction
import app.components.MessageActionViews
import app.content.ContentConfig
import app.conversation.ConversationHeaderState
import app.conversation.HeaderAction
import app.core.Session
import app.theme.ThemeMode
import app.core.ThemeModeLocals
import app.design.AppColors
import app.design.ColorFactory
import app.design.ColorLocals
import app.design.Progress
import app.feed.CopyMenuSlots
import app.feed.MessageActionHandler
import app.icons.AppIcons
import app.items.ItemRows
import app.layout.Spacing
import app.layout.ThemedScreen
import app.lists.ListViews
import app.lists.handlers.IndexedCallback
import app.login.LoginMethod
import app.menu.HideMenu
import app.profile.EditProfileSlots
import app.profile.EditProfileState
import app.profile.ShowPickerAction
import app.runtime.CapturedBlock
import app.screens.ScreenContent
import app.share.DorvoTraAction
import app.share.DorvoTraError
import app.share.DorvoTraLoaded
import app.share.DorvoTraLoading
import app.share.DorvoTraState
import app.share.DorvoTraViewModel
import app.share.ui.DorvoTraViews
import app.theme.Theme
import app.transitions.TransitionScope
import app.widgets.Sections
import com.google.android.gms.internal.measurement.B2_2
import com.google.android.gms.internal.measurement.M1_2
import r2.A_2
import r2.y_2
import u7.D_2
import app.chat3.u0_2

// Composable lambda whose body is chosen by [kind].
class ComposableSwitchLambda(val arg0: Any?, val arg1: Any?, val arg2: Any?, val kind: Int) :
    Function3<Any?, Any?, Any?, Any?> {

    /**
     * Secondary constructor that stores extra in arg1 and callback in arg2, the reverse of its
     * parameter order; branches that cast third to a function therefore receive callback.
     */
    constructor(arg0: Any?, callback: Function1<*, *>, extra: Ce.e_2, kind: Int) : this(arg0, extra, callback, kind)

    /**
     * Kind 14: shows the list in arg0 with an optional menu whose open flag is a cached boolean
     * state; arg1 is the MessageActionHandler and arg2 the MessageAction passed to every item's
     * content.
     */
    private fun messageActionItem(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as androidx.compose.foundation.lazy.a_2
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // When the bits under 6 are clear, the scope is checked with f and the result adds 4 or 2.
        // For example, changed 0 with f false gives 2, and 2 and 0x13 is 2, so the body runs. For
        // changed 18 the check is skipped because 18 and 6 is 2, and 18 and 0x13 is 18.
        val dirty = if ((changed and 6) == 0) changed or (if ((composer as s_2).f(scope)) 4 else 2) else changed
        // Q() replaces the whole body only when the masked flags equal 18 and z() returns true. If
        // f returned true, dirty holds 4 rather than 2, the masked value cannot reach 18, and the
        // body always runs.
        if ((dirty and 0x13) == 18 && (composer as s_2).z()) {
            (composer as s_2).Q()
        } else {
            val composerImpl = composer as s_2
            composerImpl.W(1849434622)
            // The open flag is built with z_2.u(false) only when the slot is identical to the
            // sentinel. It tracks no input, so later compositions reuse the same holder.
            var menuState = composerImpl.K()
            val empty = W2.n_2.a
            if (menuState === empty) {
                menuState = z_2.u(false)
                composerImpl.h0(menuState)
            }
            val showMenu = menuState as e0_2<*>
            composerImpl.p(false)
            val modifier = androidx.compose.foundation.lazy.a_2.a(scope, i3.o_2.x)
            composerImpl.W(-1633490746)
            val handler = arg1 as MessageActionHandler
            val handlerChanged = composerImpl.f(handler)
            var selectAction = composerImpl.K()
            // Rebuilt when f returns true for the handler or the slot is still the sentinel, so
            // MenuToggle never keeps an earlier handler.
            if (handlerChanged || selectAction === empty) {
                selectAction = MenuToggle(handler, showMenu, 0)
                composerImpl.h0(selectAction)
            }
            val onActionSelected = selectAction as Function1<*, *>
            composerImpl.p(false)
            // Item content is a nested ComposableSwitchLambda of kind 13 holding scope, arg2's
            // MessageAction and the handler. Kind 13 reads these back as first, second and third
            // in that order, so the argument order here and the casts there must change together.
            val itemContent = e3.e_2.d(
                1325259952,
                ComposableSwitchLambda(scope, arg2 as MessageAction, handler, 13),
                composerImpl,
            )
            // The list gets the MenuToggle tagged 0, and the menu below gets a separate MenuToggle
            // tagged 1. Each sits in its own cached slot, and both capture the same showMenu
            // holder.
            MessageActionViews.actionList(modifier, arg0 as List<*>, onActionSelected, itemContent, composerImpl, 3072)
            // The menu and its cached actions are composed only while showMenu's value is true.
            // When it is false, none of the groups inside this block are opened.
            if (showMenu.value as Boolean) {
                composerImpl.W(5004770)
                var dismissAction = composerImpl.K()
                if (dismissAction === empty) {
                    // HideMenu(showMenu, 8) tracks no input, so it is built only when its slot
                    // holds the sentinel.
                    dismissAction = HideMenu(showMenu, 8)
                    composerImpl.h0(dismissAction)
                }
                val onDismiss = dismissAction as Se.a_2
                composerImpl.p(false)
                composerImpl.W(-1633490746)
                val handlerChangedForMenu = composerImpl.f(handler)
                var menuSelectAction = composerImpl.K()
                if (handlerChangedForMenu || menuSelectAction === empty) {
                    menuSelectAction = MenuToggle(handler, showMenu, 1)
                    composerImpl.h0(menuSelectAction)
                }
                val onMenuActionSelected = menuSelectAction as Function1<*, *>
                composerImpl.p(false)
                MessageActionViews.actionMenu(6, onDismiss, composerImpl, onMenuActionSelected)
            }
        }
        // Returns the same E_2.a object that every invoke branch returns.
        return E_2.a
    }

    /**
     * Kind 15: chooses one of three nullable slots (arg0, arg1, arg2) by the subtype of the state
     * read from the scope. It falls back to u7.p_2.f when the matching slot is null or the state
     * is u7.e_2.
     */
    private fun imageContent(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as D_2
        val composer = p2 as Composer
        var dirty = (p3 as Number).toInt()
        // This check masks with 0xe rather than 6. For example, dirty 0 becomes 4 when f returns
        // true for the scope and 2 when it returns false.
        if ((dirty and 0xe) == 0) {
            dirty = dirty or (if ((composer as s_2).f(scope)) 4 else 2)
        }
        // Masks with 0x5b. For example, dirty 18 gives 18 and 0x5b = 18, so Q() runs if z() is
        // true, while dirty 4 gives 0 and the body runs.
        if ((dirty and 0x5b) == 18 && (composer as s_2).z()) {
            (composer as s_2).Q()
        } else {
            // Only the subtype of this value decides the branch; none of its fields are read here.
            val state = (scope as u7.z_2).b.J0.value as u7.i_2
            // Falls back to the default content when no slot handled the state.
            var showDefault = true
            if (state is u7.g_2) {
                val composerImpl = composer as s_2
                composerImpl.X(1739512213)
                // A null slot leaves showDefault true, so a missing loading, success or error slot
                // still produces the default content.
                val loadingContent = arg0 as Se.d_2?
                if (loadingContent != null) {
                    // Each slot receives the scope, the typed state and the flags (dirty and 0xe)
                    // or 0x40. For example, dirty 4 gives 4 or 64 = 68.
                    loadingContent.invoke(scope, state, composerImpl, dirty and 0xe or 0x40)
                    showDefault = false
                }
                composerImpl.p(false)
            } else if (state is u7.h_2) {
                val composerImpl = composer as s_2
                composerImpl.X(1739605461)
                val successContent = arg1 as Se.d_2?
                if (successContent != null) {
                    successContent.invoke(scope, state, composerImpl, dirty and 0xe or 0x40)
                    showDefault = false
                }
                composerImpl.p(false)
            } else if (state is u7.f_2) {
                val composerImpl = composer as s_2
                composerImpl.X(1739696601)
                val errorContent = arg2 as Se.d_2?
                if (errorContent != null) {
                    errorContent.invoke(scope, state, composerImpl, dirty and 0xe or 0x40)
                    showDefault = false
                }
                composerImpl.p(false)
            } else {
                // Any subtype other than g_2, h_2, f_2 and e_2 opens and closes a group with X/p
                // and then throws Ce.g_2, so an unhandled state never reaches the default content.
                if (state !is u7.e_2) {
                    val composerImpl = composer as s_2
                    composerImpl.X(-82435959)
                    composerImpl.p(false)
                    throw Ce.g_2()
                }
                // For u7.e_2 an empty group is opened and closed, leaving showDefault true.
                val composerImpl = composer as s_2
                composerImpl.X(1739782316)
                composerImpl.p(false)
            }
            if (showDefault) {
                // The default receives the scope, nulls and defaults for every optional argument,
                // and only the low flag bits (dirty and 0xe).
                u7.p_2.f(scope, null, null, null, null, null, 0.0f, null, false, composer, dirty and 0xe)
            }
        }
        return E_2.a
    }

    /**
     * Dispatches on kind. Kinds 14 and 15 delegate to the private methods above. Kinds 0–13 are
     * inline branches, and any other value, including negatives, uses the final list branch. Each
     * branch returns unit, except skipped branches, which return it early.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val emptyModifier = i3.o_2.x
        // Value added to the flags when the scope check succeeds in kinds 9, 10 and 12, the same 4
        // used literally elsewhere.
        val changedFlag = 4
        // When a K() result is identical to this sentinel, the branch always builds a new object
        // and stores it with h0.
        val empty = W2.n_2.a
        val unit = E_2.a
        // first, second and third alias arg0, arg1 and arg2. Each kind gives them its own meaning
        // through casts.
        val third = arg2
        val first = arg0
        val second = arg1
        return when (kind) {
            // Kind 0: a chat row. first is the ChatItem, second its ContentConfig and third the
            // item-click callback.
            0 -> {
                val scope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Same flag arithmetic as the message-action list. A false f adds 2, a true one
                // adds 4, and the early return needs the masked value 18 plus a true z().
                if (((if ((6 and changed) == 0) changed or (if (!(composer as s_2).f(scope)) 2 else 4) else changed) and 0x13)
                    == 18
                ) {
                    val composerImpl = composer as s_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return unit
                    }
                }
                val composerImpl = composer as s_2
                composerImpl.W(-1633490746)
                val onItemClick = third as Function1<*, *>
                val callbackChanged = composerImpl.f(onItemClick)
                val item = first as ChatItem
                // Uses Boolean or, not ||, so both f on the callback and h on the item run on
                // every composition, whatever the first result.
                val invalid = callbackChanged or composerImpl.h(item)
                var clickAction = composerImpl.K()
                if (invalid || clickAction === empty) {
                    // The cached click is BoundAction tagged 2 over the callback and item. It is
                    // rebuilt when either input check returns true.
                    clickAction = BoundAction(2, onItemClick, item)
                    composerImpl.h0(clickAction)
                }
                val onClick = clickAction as Se.a_2
                composerImpl.p(false)
                val modifier = androidx.compose.foundation.lazy.a_2.a(scope, emptyModifier)
                val content = second as ContentConfig
                // The row gets the same ChatItem cast again from first, the ContentConfig, the
                // cached click and a modifier derived from the lazy scope.
                ItemRows.itemRow(first as ChatItem, content, onClick, modifier, composerImpl, 0)
                unit
            }
            // Kind 1: a horizontal chip row. first is the selected Set, second the ContentConfig
            // options and third the selection callback. The scope parameter is cast but not used.
            1 -> {
                val scope = p1 as g2.D_2
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val base = i3.o_2.x
                // The same 8f sets the padding passed to c_2.o and the spacing passed to r2.n_2.h,
                // so changing it moves both.
                val spacing = 8f
                val modifier = d_2.d(c_2.o(base, 0.0f, spacing, 0.0f, 0.0f, 13), 1.0f)
                val contentPadding = c_2.a(16f, 0.0f, 2)
                val arrangement = r2.n_2.a
                val horizontalArrangement = r2.n_2.h(spacing, i3.c_2.F0)
                val composerImpl = composer as s_2
                composerImpl.W(-1746271574)
                val selected = first as Set<*>
                val selectedChanged = composerImpl.h(selected)
                val options = second as ContentConfig
                val optionsChanged = selectedChanged or composerImpl.f(options)
                val onSelect = third as Function1<*, *>
                val invalid = optionsChanged or composerImpl.f(onSelect)
                var rowContent = composerImpl.K()
                if (invalid || rowContent === empty) {
                    // ChipRowContent is rebuilt when h returns true for the set or f returns true
                    // for the options or callback. All three checks run because they are joined
                    // with or.
                    rowContent = ChipRowContent(selected, options, onSelect, 0)
                    composerImpl.h0(rowContent)
                }
                val content = rowContent as Function1<*, *>
                composerImpl.p(false)
                u0_2.l(modifier, null, contentPadding, false, horizontalArrangement, null, null, false, null, content,
                    composerImpl, 24966, 490)
                unit
            }
            // Kind 2: the shared conversation panel. first is the Session, second the
            // DorvoTraViewModel and third a state holder whose value is a DorvoTraState.
            2 -> {
                val scope = p1 as A_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Branches without a scope check skip only when changed and 0x11 equals 16 and z()
                // is true. For example, changed 16 can skip, and changed 17 gives 17 and always
                // runs.
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as s_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return unit
                    }
                }
                val sizeModifier = d_2.o(d_2.d(emptyModifier, 1.0f), 0.0f, 200f, 0.0f, 0.0f, 13)
                val padding = 16f
                val paddedModifier = c_2.o(sizeModifier, padding, 0.0f, padding, padding, 2)
                val alignment = i3.c_2.F0
                // The measure policy and the materialized modifier are computed before the node is
                // started below.
                val measurePolicy = y_2.a(r2.n_2.c, alignment, composer, 48)
                val composerImpl = composer as s_2
                val hashCode = java.lang.Long.hashCode(composerImpl.T)
                val localMap = composerImpl.l()
                val materialized = ha.b_2.C(composer, paddedModifier)
                // Emits the column's layout node.
                val factory = H3.j_2.b
                // k(factory) runs when S is true and k0() otherwise. The following B calls set the
                // measure policy, the local map, the hash (conditionally) and the modifier, in the
                // same order used in kinds 3, 8 and 12.
                composerImpl.a0()
                if (composerImpl.S) {
                    composerImpl.k(factory)
                } else {
                    composerImpl.k0()
                }
                z_2.B(composer, measurePolicy, H3.j_2.f)
                z_2.B(composer, localMap, H3.j_2.e)
                val setHash = H3.j_2.g
                // E.j_2.z runs only when S is true or the stored value differs from hashCode.
                if (composerImpl.S || composerImpl.K() != hashCode) {
                    E.j_2.z(hashCode, composerImpl, hashCode, setHash)
                }
                z_2.B(composer, materialized, H3.j_2.d)
                e5_2.d(u0_2.M(composer, R.string.grok_shared_conversation_title), null, 0L, null, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, Theme.typography(composer).title, composer, 0, 0,
                    131070)
                Theme.sectionSpacer(composer, 0)
                // The state is read once per composition. Loading shows a spinner, Error shows a
                // message and Loaded shows the card; any other subtype throws through
                // ComposeGroups.unexpectedBranch.
                val state = (third as e0_2<*>).value as DorvoTraState
                if (state is DorvoTraLoading) {
                    composerImpl.W(293699192)
                    Theme.itemSpacer(composer, 0)
                    Progress.spinner(0.0f, 0, 5, Theme.colors(composer).accent, composer, null)
                    composerImpl.p(false)
                } else if (state is DorvoTraError) {
                    composerImpl.W(293871769)
                    Theme.itemSpacer(composer, 0)
                    e5_2.d(u0_2.M(composer, R.string.grok_conversation_load_error_toast), null, 0L, null, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                    composerImpl.p(false)
                } else {
                    if (state !is DorvoTraLoaded) {
                        throw ComposeGroups.unexpectedBranch(-1514547912, composerImpl, false)
                    }
                    composerImpl.W(-1514534596)
                    val loaded = state as DorvoTraLoaded
                    composerImpl.W(5004770)
                    val viewModel = second as DorvoTraViewModel
                    val viewModelChanged = composerImpl.h(viewModel)
                    var continueReference = composerImpl.K()
                    if (viewModelChanged || continueReference === empty) {
                        // DorvoTraAction refers to viewModel.onContinueClick by name and
                        // signature. Its final 1 distinguishes it from the share reference tagged
                        // 2 below, and both are rebuilt only when h returns true for the view
                        // model.
                        continueReference = DorvoTraAction(0, viewModel, DorvoTraViewModel::class.java,
                            "onContinueClick", "onContinueClick()V", 0, 1)
                        composerImpl.h0(continueReference)
                    }
                    // The reference is cast first to Ze.e_2 and then to Se.a_2, so DorvoTraAction
                    // must satisfy both types.
                    val continueFunction = continueReference as Ze.e_2
                    composerImpl.p(false)
                    val onContinue = continueFunction as Se.a_2
                    composerImpl.W(5004770)
                    val viewModelChangedForShare = composerImpl.h(viewModel)
                    var shareReference = composerImpl.K()
                    if (viewModelChangedForShare || shareReference === empty) {
                        shareReference = DorvoTraAction(0, viewModel, DorvoTraViewModel::class.java,
                            "onShareClick", "onShareClick()V", 0, 2)
                        composerImpl.h0(shareReference)
                    }
                    val shareFunction = shareReference as Ze.e_2
                    composerImpl.p(false)
                    val onShare = shareFunction as Se.a_2
                    val fullWidth = d_2.d(emptyModifier, 1.0f)
                    // The card receives the Session, the loaded state, both cached callbacks and a
                    // full-width modifier.
                    DorvoTraViews.dorvoTraCard(first as Session, loaded, onContinue, onShare,
                        fullWidth, composer, 24576)
                    composerImpl.p(false)
                }
                // Reached on every path that does not throw, after the title, spacer and whichever
                // state block ran.
                composerImpl.p(true)
                unit
            }
            // Kind 3: a conversation header followed by a divider. first is the
            // ConversationHeaderState, second the Session and third the single callback that all
            // three header actions wrap.
            3 -> {
                val scope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as s_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return unit
                    }
                }
                val measurePolicy = y_2.a(r2.n_2.c, i3.c_2.E0, composer, 0)
                val composerImpl = composer as s_2
                val hashCode = java.lang.Long.hashCode(composerImpl.T)
                val localMap = composerImpl.l()
                val materialized = ha.b_2.C(composer, emptyModifier)
                val factory = H3.j_2.b
                composerImpl.a0()
                if (composerImpl.S) {
                    composerImpl.k(factory)
                } else {
                    composerImpl.k0()
                }
                z_2.B(composer, measurePolicy, H3.j_2.f)
                z_2.B(composer, localMap, H3.j_2.e)
                val setHash = H3.j_2.g
                if (composerImpl.S || composerImpl.K() != hashCode) {
                    E.j_2.z(hashCode, composerImpl, hashCode, setHash)
                }
                z_2.B(composer, materialized, H3.j_2.d)
                val header = first as ConversationHeaderState
                val fullWidth = d_2.d(emptyModifier, 1.0f)
                composerImpl.W(5004770)
                val callback = third as Function1<*, *>
                val callbackChanged = composerImpl.f(callback)
                // HeaderAction tagged 3 and ForwardingCallback tagged 8 and 9 each wrap the same
                // callback in separate cached slots. Each is rebuilt only when f returns true for
                // that callback.
                var headerAction = composerImpl.K()
                if (callbackChanged || headerAction === empty) {
                    headerAction = HeaderAction(callback, 3)
                    composerImpl.h0(headerAction)
                }
                val onHeaderClick = headerAction as Se.a_2
                composerImpl.p(false)
                composerImpl.W(5004770)
                val callbackChangedForFirst = composerImpl.f(callback)
                var firstForwarder = composerImpl.K()
                if (callbackChangedForFirst || firstForwarder === empty) {
                    firstForwarder = ForwardingCallback(callback, 8)
                    composerImpl.h0(firstForwarder)
                }
                val firstCallback = firstForwarder as Function1<*, *>
                composerImpl.p(false)
                composerImpl.W(5004770)
                val callbackChangedForSecond = composerImpl.f(callback)
                var secondForwarder = composerImpl.K()
                if (callbackChangedForSecond || secondForwarder === empty) {
                    secondForwarder = ForwardingCallback(callback, 9)
                    composerImpl.h0(secondForwarder)
                }
                val secondCallback = secondForwarder as Function1<*, *>
                composerImpl.p(false)
                val session = second as Session
                // Whether the header is enabled comes only from the state's isEnabled flag; the
                // callbacks are passed regardless.
                val enabled = header.isEnabled
                Sections.header(session, header.content, enabled, onHeaderClick, firstCallback, secondCallback,
                    fullWidth, composer, 1572864)
                // The divider gets its own full-width modifier rather than reusing fullWidth.
                Sections.headerDivider(d_2.d(emptyModifier, 1.0f), composer, 6)
                composerImpl.p(true)
                unit
            }
            // Kind 4: an image. first is f4.c_2, second the u7.n_2 request and third a nullable
            // String passed straight to He.f_2.c.
            4 -> {
                val scope = p1 as r2.w_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (((if ((changed and 6) == 0) changed or (if ((composer as s_2).f(scope)) 4 else 2) else changed) and 0x13)
                    == 18
                ) {
                    val composerImpl = composer as s_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return unit
                    }
                }
                val composerImpl = composer as s_2
                composerImpl.W(-1276832123)
                val density = first as f4.c_2
                val densityChanged = composerImpl.f(density)
                val request = second as u7.n_2
                val invalid = densityChanged or composerImpl.f(request)
                var derived = composerImpl.K()
                if (invalid || derived === empty) {
                    // The modifier comes from a CapturedBlock over request, scope and density,
                    // wrapped by z_2.o and cached. It is rebuilt when f returns true for density
                    // or request; the scope is not part of the check.
                    derived = z_2.o(CapturedBlock(request, scope, density, 6))
                    composerImpl.h0(derived)
                }
                val modifierState = derived as h1_2<*>
                composerImpl.p(false)
                // The Modifier is read from the holder's value on each composition rather than
                // cached separately.
                val imageModifier = modifierState.value as Modifier
                He.f_2.c(request, third as String?, imageModifier, null, F3.t_2.x0, 0.0f, null, composerImpl, 0, 104)
                unit
            }
            // Kind 5: a read-only birth-date field with a calendar icon. first is n3.i_2, second
            // the nullable cf.e_2 date and third the state holder given to ShowPickerAction.
            5 -> {
                val rowScope = p1 as r2.y0_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (((if ((changed and 6) == 0) changed or (if ((composer as s_2).f(rowScope)) 4 else 2) else changed) and 0x13)
                    == 18
                ) {
                    val composerImpl = composer as s_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return unit
                    }
                }
                val composerImpl = composer as s_2
                composerImpl.W(-1633490746)
                val focus = first as n3.i_2
                val focusChanged = composerImpl.h(focus)
                var pickerAction = composerImpl.K()
                // Keyed only on h(focus), so a different holder in third alone does not rebuild
                // ShowPickerAction.
                if (focusChanged || pickerAction === empty) {
                    pickerAction = ShowPickerAction(focus, third as e0_2<*>, 0)
                    composerImpl.h0(pickerAction)
                }
                val onOpenPicker = pickerAction as Se.a_2
                composerImpl.p(false)
                composerImpl.W(-712306659)
                composerImpl.W(1849434622)
                var cachedFormatter = composerImpl.K()
                if (cachedFormatter === empty) {
                    // The formatter from G0_2.d() tracks no input, so it is built once and reused.
                    cachedFormatter = G0_2.d()
                    composerImpl.h0(cachedFormatter)
                }
                val formatter = cachedFormatter as DatePickerFormatter
                composerImpl.p(false)
                // Only the first locale in the current configuration's list is used for
                // formatting.
                val locale = (composerImpl.j(LocalConfiguration) as Configuration).locales.get(0)
                composerImpl.W(5004770)
                val date = second as cf.e_2?
                val dateChanged = composerImpl.f(date)
                var formatted = composerImpl.K()
                // Formatting runs when f returns true for the date or the slot is empty. A
                // non-null date is formatted from its d() millis through the K0_2 cast of the
                // formatter, and a null date stores null.
                if (dateChanged || formatted === empty) {
                    formatted = if (date != null) {
                        val millis = date.d()
                        (formatter as K0_2).a(millis, locale, false)
                    } else {
                        null
                    }
                    composerImpl.h0(formatted)
                }
                val dateText = formatted as String?
                composerImpl.p(false)
                composerImpl.p(false)
                // A null result is shown as an empty string.
                val text = dateText ?: ""
                val fieldModifier = rowScope.a(emptyModifier, true)
                composerImpl.W(1849434622)
                var valueCallback = composerImpl.K()
                if (valueCallback === empty) {
                    // ValueCallback(28) tracks no input and is built once.
                    valueCallback = ValueCallback(28)
                    composerImpl.h0(valueCallback)
                }
                val onValueChange = valueCallback as Function1<*, *>
                composerImpl.p(false)
                // The field and the icon below both receive the same onOpenPicker instance.
                Components.readOnlyField(text, onValueChange, fieldModifier, false, true, null, null,
                    EditProfileSlots.trailingContent, null, null, 1, 0, null, null, null, onOpenPicker, composerImpl,
                    12610608, 6, 31584)
                r2.K0_2.a(composerImpl, d_2.p(emptyModifier, 4f))
                val icon = AppIcons.calendar
                val description = u0_2.M(composerImpl, R.string.edit_profile_settings_select_birth_date)
                // The icon modifier wraps the base with u0_2.s, a click handler bound to
                // onOpenPicker, 8f and then 24f.
                val iconModifier = d_2.l(c_2.k(androidx.compose.foundation.a_2.f(u0_2.s(emptyModifier,
                    A2.f_2.a), false, null, null, onOpenPicker, 15), 8f), 24f)
                // When LocalAppColors is null, colors come from LocalColorFactory. The mode is
                // LocalThemeMode if set; otherwise STANDARD when S0_2.a is true, LIGHTS_OUT when
                // B2_2.B returns true, and STANDARD otherwise. Kind 8 repeats this fallback.
                var colors = composerImpl.j(ColorLocals.LocalAppColors) as AppColors?
                if (colors == null) {
                    val factory = composerImpl.j(ColorLocals.LocalColorFactory) as ColorFactory
                    var mode = composerImpl.j(ThemeModeLocals.LocalThemeMode) as ThemeMode?
                    if (mode == null) {
                        composerImpl.W(1295570122)
                        val inInspectionMode = composerImpl.j(S0_2.a) as Boolean
                        composerImpl.p(false)
                        mode = if (inInspectionMode) {
                            ThemeMode.STANDARD
                        } else if (B2_2.B(composerImpl, 1295571704, composerImpl, false)) {
                            ThemeMode.LIGHTS_OUT
                        } else {
                            ThemeMode.STANDARD
                        }
                    }
                    colors = factory.create(mode, composerImpl)
                }
                ha.b_2.c(icon, description, iconModifier, colors.icon, false, composerImpl, 0, 16)
                unit
            }
            // Kind 6: the save button of an app bar. first is the save function, second n3.i_2 and
            // third the EditProfileState holder.
            6 -> {
                val rowScope = p1 as r2.y0_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as s_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return unit
                    }
                }
                val style = AppBarButtonStyle.INSTANCE
                val fontWeight = d4.l_2.b
                val editState = third as e0_2<*>
                val label: String
                // The label switches to the saving string while isSaving is true and uses the save
                // string otherwise.
                if ((editState.value as EditProfileState).isSaving) {
                    val composerImpl = composer as s_2
                    label = ComposeGroups.groupedString(composerImpl, 679893967, R.string.edit_profile_settings_saving,
                        composerImpl, false)
                } else {
                    val composerImpl = composer as s_2
                    label = ComposeGroups.groupedString(composerImpl, 680009969, R.string.edit_profile_settings_save,
                        composerImpl, false)
                }
                // Enabled only with unsaved changes and no save running. For example, hasChanges
                // true and isSaving true gives false, and hasChanges true and isSaving false gives
                // true.
                val enabled = (editState.value as EditProfileState).hasChanges &&
                    !(editState.value as EditProfileState).isSaving
                val composerImpl = composer as s_2
                composerImpl.W(-1633490746)
                val onSave = first as Ze.e_2
                val saveChanged = composerImpl.f(onSave)
                val focus = second as n3.i_2
                val invalid = saveChanged or composerImpl.h(focus)
                var saveAction = composerImpl.K()
                // BoundAction tagged 27 is rebuilt when f returns true for onSave or h returns
                // true for focus.
                if (invalid || saveAction === empty) {
                    saveAction = BoundAction(27, onSave, focus)
                    composerImpl.h0(saveAction)
                }
                val onClick = saveAction as Se.a_2
                composerImpl.p(false)
                ha.b_2.b(null, label, style, null, null, null, null, fontWeight, enabled, onClick, composerImpl,
                    12583296, 121)
                unit
            }
            // Kind 7: a copy-to-clipboard menu entry. first is the Context, second the E0_2 value
            // and third the dismiss action.
            7 -> {
                val menuScope = p1 as A_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as s_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return unit
                    }
                }
                val label = u0_2.M(composer, R.string.grok_image_feed_copy_clipboard_label)
                val text = CopyMenuSlots.text
                val composerImpl = composer as s_2
                composerImpl.W(-1224400529)
                val context = first as Context
                // The resolved label is also part of the check, so CopyToClipboard is rebuilt on a
                // new label as well as on a new context, E0_2 value or dismiss action.
                val contextChanged = composerImpl.h(context) or composerImpl.f(label)
                val clipboard = second as E0_2
                val clipboardChanged = contextChanged or composerImpl.h(clipboard)
                val onDismiss = third as Se.a_2
                val invalid = clipboardChanged or composerImpl.f(onDismiss)
                var copyAction = composerImpl.K()
                if (invalid || copyAction === empty) {
                    copyAction = CopyToClipboard(context, label, clipboard, onDismiss)
                    composerImpl.h0(copyAction)
                }
                val onCopy = copyAction as Se.a_2
                composerImpl.p(false)
                // The entry's text and icon are fixed slots from CopyMenuSlots; only the click
                // action varies.
                S2.s_2.b(text, onCopy, null, CopyMenuSlots.icon, null, false, null, null, null, composerImpl, 3078, 500)
                unit
            }
            // Kind 8: the existing-account sheet. first is the ExistingAccount, second the primary
            // button action and third the callback that receives the chosen LoginMethod.
            8 -> {
                val sheetScope = p1 as A_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as s_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return unit
                    }
                }
                val base = i3.o_2.x
                val padding = 16f
                val paddedModifier = c_2.o(base, padding, 0.0f, padding, padding, 2)
                val measurePolicy = y_2.a(r2.n_2.c, i3.c_2.E0, composer, 0)
                val composerImpl = composer as s_2
                val hashCode = java.lang.Long.hashCode(composerImpl.T)
                val localMap = composerImpl.l()
                val materialized = ha.b_2.C(composer, paddedModifier)
                val factory = H3.j_2.b
                composerImpl.a0()
                if (composerImpl.S) {
                    composerImpl.k(factory)
                } else {
                    composerImpl.k0()
                }
                z_2.B(composer, measurePolicy, H3.j_2.f)
                z_2.B(composer, localMap, H3.j_2.e)
                val setHash = H3.j_2.g
                if (composerImpl.S || composerImpl.K() != hashCode) {
                    E.j_2.z(hashCode, composerImpl, hashCode, setHash)
                }
                z_2.B(composer, materialized, H3.j_2.d)
                val title = u0_2.M(composer, R.string.grok_login_existing_account_found_title)
                val titleStyle = Theme.typography(composer).title
                e5_2.d(title, d_2.d(base, 1.0f), 0L, null, 0L, null, null, null, 0L,
                    null, d4.k_2(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 130044)
                Theme.itemSpacer(composer, 0)
                val description = u0_2.M(composer, R.string.grok_login_existing_account_found_description)
                val bodyStyle = Theme.typography(composer).body
                e5_2.d(description, d_2.d(base, 1.0f), 0L, null, 0L, null, null, null, 0L,
                    null, d4.k_2(4), 0L, 0, false, 0, 0, null, bodyStyle, composer, 48, 0, 130044)
                Theme.titleSpacer(composer, 0)
                composerImpl.W(1114399046)
                // Emits one button per login method in list order. An empty list emits no buttons
                // but still shows the title, description, divider and primary button.
                for (method in (first as ExistingAccount).loginMethods as List<LoginMethod>) {
                    // Ordinals 0, 1 and 2 map to the email, X and Google icons, and the same
                    // ordinals pick the labels below. Any other ordinal throws Ce.g_2, so both
                    // when blocks must grow together.
                    val icon = when (method.ordinal) {
                        0 -> AppIcons.email
                        1 -> AppIcons.xLogo
                        2 -> AppIcons.google
                        else -> throw Ce.g_2()
                    }
                    val labelRes = when (method.ordinal) {
                        0 -> R.string.grok_continue_with_email
                        1 -> R.string.grok_continue_with_x
                        2 -> R.string.grok_continue_with_google
                        else -> throw Ce.g_2()
                    }
                    val label = u0_2.M(composer, labelRes)
                    composerImpl.W(-1633490746)
                    val onSelect = third as Function1<*, *>
                    // Each iteration has its own cached slot, keyed on f(onSelect) and d of the
                    // ordinal. For example, methods [email, Google] produce b4_2 actions for
                    // ordinals 0 and 2.
                    val invalid = composerImpl.f(onSelect) or composerImpl.d(method.ordinal)
                    var selectAction = composerImpl.K()
                    if (invalid || selectAction === empty) {
                        selectAction = b4_2(22, onSelect, method)
                        composerImpl.h0(selectAction)
                    }
                    val onClick = selectAction as Se.a_2
                    composerImpl.p(false)
                    M1_2.j(icon, label, onClick, d_2.d(base, 1.0f), SecondaryButtonStyle.INSTANCE, false,
                        composer, 27648, 32)
                    Theme.rowSpacer(composer, 0)
                }
                composerImpl.p(false)
                val colorsLocal = ColorLocals.LocalAppColors
                val colorComposer = composer as s_2
                var colors = colorComposer.j(colorsLocal) as AppColors?
                if (colors == null) {
                    val colorFactory = colorComposer.j(ColorLocals.LocalColorFactory) as ColorFactory
                    var mode = colorComposer.j(ThemeModeLocals.LocalThemeMode) as ThemeMode?
                    if (mode == null) {
                        colorComposer.W(1295570122)
                        val inInspectionMode = colorComposer.j(S0_2.a) as Boolean
                        colorComposer.p(false)
                        mode = if (inInspectionMode) {
                            ThemeMode.STANDARD
                        } else if (B2_2.B(colorComposer, 1295571704, colorComposer, false)) {
                            ThemeMode.LIGHTS_OUT
                        } else {
                            ThemeMode.STANDARD
                        }
                    }
                    colors = colorFactory.create(mode, colorComposer)
                }
                // The divider colour comes from the resolved AppColors, with 32f passed alongside
                // a full-width modifier.
                Sections.divider(0.0f, 6, 2, colors.divider, composer,
                    c_2.m(d_2.d(base, 1.0f), 32f, 0.0f, 2))
                Theme.rowSpacer(composer, 0)
                val buttonConfig = ButtonConfig()
                val buttonStyle = PrimaryButtonStyle.INSTANCE
                val buttonModifier = d_2.q(d_2.d(base, 1.0f), 196f, 0.0f, 2)
                val buttonContent = AccountSheetSlots.buttonContent
                // The primary button calls second directly, without a cached wrapper, and is given
                // a width modifier with 196f.
                ha.b_2.a(second as Se.a_2, buttonModifier, buttonStyle, buttonConfig, null, null, false, null, null,
                    buttonContent, composer, 805306800, 496)
                Theme.sectionSpacer(composer, 0)
                Spacing.bottomSpacer(0, 0, 7, composer, null, false)
                composerImpl.p(true)
                unit
            }
            // Kind 9: an account row built from an AccountEntryItem's entry. third and second are
            // passed through uncached as one- and two-argument callbacks.
            9 -> {
                val scope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Uses changedFlag for the successful scope check; the rest of the arithmetic
                // matches kind 0.
                if (((if ((changed and 6) == 0) changed or (if (!(composer as s_2).f(scope)) 2 else changedFlag) else changed) and 0x13)
                    == 18
                ) {
                    val composerImpl = composer as s_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return unit
                    }
                }
                AccountViews.entryRow((first as AccountEntryItem).entry,
                    androidx.compose.foundation.lazy.a_2.a(scope, emptyModifier), third as Function1<*, *>,
                    second as Function2<*, *, *>, composer, 0)
                unit
            }
            // Kind 10: like kind 9, but takes an AccountEntry directly and wraps the modifier with
            // androidx.compose.animation.b_2.b before the lazy-scope call.
            10 -> {
                val scope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (((if ((changed and 6) == 0) changed or (if (!(composer as s_2).f(scope)) 2 else changedFlag) else changed) and 0x13)
                    == 18
                ) {
                    val composerImpl = composer as s_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return unit
                    }
                }
                val modifier = androidx.compose.foundation.lazy.a_2.a(scope,
                    androidx.compose.animation.b_2.b(emptyModifier, null, 3))
                AccountViews.entryRow(first as AccountEntry, modifier, third as Function1<*, *>,
                    second as Function2<*, *, *>, composer, 0)
                unit
            }
            // Kind 11: resolves two lists from optional details and summary holders and passes
            // them, with the selection held in third, to play_billing.h_2.v.
            11 -> {
                val sheetScope = p1 as A_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as s_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return unit
                    }
                }
                val detailsState = first as e0_2<*>
                val details = detailsState.value as ChatDetails?
                val emptyList = De.A_2.x
                val summaryState = second as e0_2<*>
                // Each list prefers details, then summary, then the shared De.A_2.x. For example,
                // null details with a summary gives summary.primaryList, and both null gives
                // De.A_2.x. A details object whose list is null also falls through.
                val primary = details?.primaryList ?: run {
                    val summary = summaryState.value as ChatSummary?
                    if (summary != null) summary.primaryList else emptyList
                }
                // detailsState.value is read a second time here instead of reusing details.
                val currentDetails = detailsState.value as ChatDetails?
                val secondary = currentDetails?.secondaryList ?: run {
                    val summary = summaryState.value as ChatSummary?
                    if (summary != null) summary.secondaryList else emptyList
                }
                com.google.android.gms.internal.play_billing.h_2.v(primary, secondary, null,
                    (third as e0_2<*>).value as SheetSelection?, composer, 0)
                unit
            }
            // Kind 12: a screen container. first is the container's Modifier, second the
            // ScreenContent and third the ThemedScreen supplying themeSpec.
            12 -> {
                val scope = p1 as TransitionScope
                val composer = p2 as Composer
                var dirty = (p3 as Number).toInt()
                if ((dirty and 6) == 0) {
                    // When the bits under 6 are clear, the scope is checked with f if bit 8 is
                    // clear and with h otherwise. A true result adds changedFlag and a false one
                    // adds 2. For example, dirty 8 with h true becomes 12.
                    dirty = dirty or (if (!(if ((8 and dirty) == 0) (composer as s_2).f(scope) else (composer as s_2).h(scope))) 2
                    else changedFlag)
                }
                if ((dirty and 0x13) == 18) {
                    val composerImpl = composer as s_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return unit
                    }
                }
                val measurePolicy = r2.r_2.d(i3.c_2.x, false)
                // The hash comes from z_2.q here, not from T as in kinds 2, 3 and 8.
                val keyHash = z_2.q(composer)
                val composerImpl = composer as s_2
                val localMap = composerImpl.l()
                val materialized = ha.b_2.C(composer, first as Modifier)
                val factory = H3.j_2.b
                composerImpl.a0()
                if (composerImpl.S) {
                    composerImpl.k(factory)
                } else {
                    composerImpl.k0()
                }
                z_2.B(composer, measurePolicy, H3.j_2.f)
                z_2.B(composer, localMap, H3.j_2.e)
                val setHash = H3.j_2.g
                if (composerImpl.S || composerImpl.K() != keyHash) {
                    E.j_2.z(keyHash, composerImpl, keyHash, setHash)
                }
                z_2.B(composer, materialized, H3.j_2.d)
                composerImpl.W(638209251)
                val themeSpec = (third as ThemedScreen).themeSpec
                (second as ScreenContent).render(scope, themeSpec, composer, dirty and 0xe)
                composerImpl.p(false)
                composerImpl.p(true)
                unit
            }
            // Kind 13: one message-action item, built by kind 14 with first the lazy scope, second
            // the MessageAction and third the handler. p1 is the click lambda supplied for the
            // item.
            13 -> {
                val onClick = p1 as Se.a_2
                val composer = p2 as Composer
                var dirty = (p3 as Number).toInt()
                if ((dirty and 6) == 0) {
                    // This check uses h on onClick rather than f.
                    dirty = dirty or (if ((composer as s_2).h(onClick)) 4 else 2)
                }
                if ((dirty and 0x13) == 18) {
                    val composerImpl = composer as s_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return unit
                    }
                }
                val composerImpl = composer as s_2
                composerImpl.W(-1746271574)
                val action = second as MessageAction
                val actionChanged = composerImpl.f(action)
                val handler = third as MessageActionHandler
                // A flags value of 4 alone forces a rebuild. For example, dirty 4 rebuilds even
                // when action and handler are unchanged, while dirty 2 does not by itself.
                val invalid = actionChanged or composerImpl.f(handler) or ((dirty and 0xe) == 4)
                var itemClick = composerImpl.K()
                if (invalid || itemClick === empty) {
                    // CapturedBlock here holds action, handler and the incoming onClick, so the
                    // item's click depends on all three.
                    itemClick = CapturedBlock(action, handler, onClick)
                    composerImpl.h0(itemClick)
                }
                val onItemClick = itemClick as Se.a_2
                composerImpl.p(false)
                Components.actionItem(first as androidx.compose.foundation.lazy.a_2, second as MessageAction,
                    onItemClick, null, false, composerImpl, 0, 12)
                unit
            }
            14 -> messageActionItem(p1, p2, p3)
            15 -> imageContent(p1, p2, p3)
            else -> {
                // Kinds outside 0–15 land here: a full-width list for the Session in first and the
                // items in second, followed by a bottom spacer. The scope and the flags value are
                // not used.
                val scope = p1 as g2.D_2
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val modifier = d_2.d(emptyModifier, 1.0f)
                val composerImpl = composer as s_2
                composerImpl.W(5004770)
                val onItem = third as Function1<*, *>
                val itemChanged = composerImpl.f(onItem)
                var itemCallback = composerImpl.K()
                if (itemChanged || itemCallback === empty) {
                    // IndexedCallback tagged 3 wraps the callback in third and is rebuilt only
                    // when f returns true for it.
                    itemCallback = IndexedCallback(onItem, 3)
                    composerImpl.h0(itemCallback)
                }
                val onIndexedItem = itemCallback as Function2<*, *, *>
                composerImpl.p(false)
                val items = second as List<*>
                ListViews.itemList(first as Session, items, modifier, onIndexedItem, composerImpl, 384)
                Theme.bottomSpacer(composerImpl, 0)
                unit
            }
        }
    }
}
