/*
 * Renders one of three Compose bodies, chosen by kind, when Compose calls invoke with a receiver
 * scope, a composer and change flags. The constructor slots carry different types per branch:
 * onDismiss is a List for the sheet's grid, a FeedScrollState for the header column and a
 * ScreenContext for the scaffold body, and onButton, onClose and state are cast likewise. Each
 * branch builds its callbacks with the same remember pattern: inside a replace group, rebuild the
 * value only when its inputs changed or the slot still holds the empty sentinel, then store it.
 * The two column branches open a reusable node before their children and close it last, while the
 * scaffold branch emits no node of its own.
 */
package app.ui.agegating

import ai.x.grok.R
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composer
import animation.VisibilityScope
import buttons.ButtonStyle
import callbacks.Action
import columns.Arrangements
import columns.ColumnContentScope
import columns.ColumnPolicies
import columns.InnerPadding
import composition.ComposerEngine
import composition.ComposerSentinels
import composition.MutableValueState
import composition.NodeUpdates
import composition.ObservableState
import confirmlambdas.ConfirmAction
import contentholders.ContentLambdas
import contentlambdas.IndexedContent
import detail.DetailScreens
import eventlambdas.EventAction
import eventlambdas.EventHandler
import eventrefs.EventReference
import feedhost.FeedHost
import feedmodel.FeedFooter
import feedmodel.FeedSelection
import feedscreens.FeedScreens
import feedui.FeedContent
import gridstate.GridScrollState
import handlerlambdas.IndexedHandler
import imagefeed.ImageFeedController
import app.image.feed.ImageFeedState
import keyhash.KeyHashes
import nodeops.NodeOps
import reflection.FunctionHandle
import screen.ScreenContext
import scrolling.FeedScrollState
import shared.PaddingMath
import textalign.TextAlignment
import textui.Texts
import theme.ThemeAccess
import ui.Alignments
import ui.ModifierBase
import uihelpers.UiHelpers
import uikit.UiKit
import unitvalue.UnitResult
import visibility.VisibilityAnimations

/**
 * Composable content picked by [kind]: 0 is the age gating bottom sheet, 1 the animated feed
 * header column, any other value the feed scaffold body.
 */
class AgeGatingSheet(
    val state: Any?,
    val onDismiss: Any?,
    val onButton: Any?,
    val onClose: Any?,
    val uiState: ObservableState,
    val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Every path returns UnitResult.INSTANCE; the casts assume the argument types match kind, and
     * a mismatch throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composerArg: Any?, flags: Any?): Any {
        val baseModifier = ModifierBase.INSTANCE
        val done = UnitResult.INSTANCE
        val empty = ComposerSentinels.EMPTY
        when (kind) {
            0 -> {
                val col = receiver as ColumnContentScope
                val compose = composerArg as Composer
                // Only flags with bit 16 set and bit 1 clear let a skipping composer jump to the
                // group end; for example, 16 and 17 gives 16, which may skip, while 17 and 17
                // gives 17, which always composes.
                if ((flags as Number).toInt() and 17 == 16) {
                    val compose2 = compose as ComposerEngine
                    if (compose2.isSkipping()) {
                        compose2.skipToGroupEnd()
                        return done
                    }
                }
                var modifier = d_2.d(baseModifier, 1.0f)
                // The 16f is reused below for the sheet button's modifier.
                val width = 16f
                val bottomBarHeight2 = c_2.o(modifier, 0.0f, 0.0f, 0.0f, width, 7)
                val centerHorizontally = Alignments.CENTER_HORIZONTALLY
                // Vertical arrangement with horizontal centering; the same centering is passed to
                // the lazy grid below.
                val columnMeasurePolicy = ColumnPolicies.measurePolicy(Arrangements.VERTICAL, centerHorizontally, compose, 48)
                val compose3 = compose as ComposerEngine
                // Node setup must come before the children: the key hash and locals are read now,
                // and the node is created when inserting or reused otherwise. Then the measure
                // policy, locals, key hash and modifier are written before any text is emitted.
                val keyHash = compose3.compoundKeyHash.hashCode()
                val composer = compose3.currentLocals()
                val modifier2 = UiKit.materializeModifier(compose, bottomBarHeight2)
                val getConstructor = NodeOps.nodeFactory
                compose3.startReusableNode()
                if (compose3.inserting) {
                    compose3.createNode(getConstructor)
                } else {
                    compose3.useNode()
                }
                NodeUpdates.update(compose, columnMeasurePolicy, NodeOps.setMeasurePolicy)
                NodeUpdates.update(compose, composer, NodeOps.setLocals)
                val setCompositeKeyHash2 = NodeOps.setKeyHash
                // The key hash is written only on insert or when the stored value differs, so an
                // unchanged node skips that write.
                if (compose3.inserting || compose3.rememberedValue() != keyHash) {
                    KeyHashes.applyKeyHash(keyHash, compose3, keyHash, setCompositeKeyHash2)
                }
                NodeUpdates.update(compose, modifier2, NodeOps.setModifier)
                // Title and subtitle differ only in string, typography and the 4f versus 12f
                // argument.
                val stringResource = UiHelpers.stringResource(compose, R.string.age_gating_bottom_sheet_title)
                val value = ThemeAccess.typography(compose).title
                Texts.show(stringResource, c_2.o(d_2.d(baseModifier, 1.0f), 0.0f, 0.0f, 0.0f, 4f, 7), 0L, null, 0L, null, null, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null, value, compose, 48, 0, 130044)
                val stringResource2 = UiHelpers.stringResource(compose, R.string.age_gating_bottom_sheet_subtitle)
                val value2 = ThemeAccess.typography(compose).body
                Texts.show(stringResource2, c_2.o(d_2.d(baseModifier, 1.0f), 0.0f, 0.0f, 0.0f, 12f, 7), 0L, null, 0L, null, null, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null, value2, compose, 48, 0, 130044)
                modifier = d_2.e(d_2.d(baseModifier, 1.0f), 240f)
                val arrangement = Arrangements.GRID
                compose3.startReplaceGroup(-1633490746)
                // In this branch onDismiss holds the grid's list, which keys the remembered grid
                // content.
                val arrayList = onDismiss as List<*>
                val flag = compose3.changed(arrayList)
                var rememberedValue = compose3.rememberedValue()
                val mutableState = uiState as MutableValueState
                // Rebuilt when the list changed, or on first composition when the slot still holds
                // the empty sentinel; otherwise the stored handler is reused.
                if (flag || rememberedValue === empty) {
                    rememberedValue = IndexedHandler(23, arrayList, mutableState)
                    compose3.updateRememberedValue(rememberedValue)
                }
                compose3.endGroup(false)
                // state is cast to the grid's scroll state here, and the remembered handler goes
                // in as the grid's function argument.
                UiHelpers.lazyGrid(modifier, state as GridScrollState, null, false, arrangement, centerHorizontally, null, false, null, rememberedValue as Function1<Any?, Any?>, compose, 221190, 460)
                ThemeAccess.verticalGap(compose, 0)
                val stringResource3 = UiHelpers.stringResource(compose, R.string.age_gating_bottom_sheet_button_text)
                val sheetButtonColors = ButtonStyle()
                modifier = d_2.d(baseModifier, 1.0f)
                val bottomBarHeight = c_2.m(modifier, width, 0.0f, 2)
                compose3.startReplaceGroup(-1746271574)
                val onButtonClick = onButton as Function1<Any?, Any?>
                val flag2 = compose3.changed(onButtonClick)
                val closeAction = onClose as Action
                val flag3 = compose3.changed(closeAction)
                var joined2 = compose3.rememberedValue()
                // Both changed checks are computed before they are combined, so every pass runs
                // each one; the action is rebuilt when either callback changed or on first
                // composition.
                if (flag2 or flag3 || joined2 === empty) {
                    joined2 = ConfirmAction(onButtonClick, closeAction, mutableState, 15)
                    compose3.updateRememberedValue(joined2)
                }
                compose3.endGroup(false)
                UiKit.sheetButton(bottomBarHeight, stringResource3, null, sheetButtonColors, null, null, null, null, false, joined2 as Action, compose, 6, 500)
                // Closes the column node opened above, after all its children.
                compose3.endGroup(true)
                return done
            }
            1 -> {
                val toCollection = receiver as VisibilityScope
                // This branch has no skip check, so it composes in full on every call.
                val bottomSheet = composerArg as Composer
                (flags as Number).toInt()
                val columnMeasurePolicy2 = ColumnPolicies.measurePolicy(Arrangements.VERTICAL, Alignments.START, bottomSheet, 0)
                val bottomSheet3 = bottomSheet as ComposerEngine
                val keyHash2 = bottomSheet3.compoundKeyHash.hashCode()
                val composer4 = bottomSheet3.currentLocals()
                val modifier3 = UiKit.materializeModifier(bottomSheet, baseModifier)
                val getConstructor2 = NodeOps.nodeFactory
                bottomSheet3.startReusableNode()
                if (bottomSheet3.inserting) {
                    bottomSheet3.createNode(getConstructor2)
                } else {
                    bottomSheet3.useNode()
                }
                NodeUpdates.update(bottomSheet, columnMeasurePolicy2, NodeOps.setMeasurePolicy)
                NodeUpdates.update(bottomSheet, composer4, NodeOps.setLocals)
                val setCompositeKeyHash3 = NodeOps.setKeyHash
                if (bottomSheet3.inserting || bottomSheet3.rememberedValue() != keyHash2) {
                    KeyHashes.applyKeyHash(keyHash2, bottomSheet3, keyHash2, setCompositeKeyHash3)
                }
                NodeUpdates.update(bottomSheet, modifier3, NodeOps.setModifier)
                // onButton is the feed controller here, and the local name state shadows the
                // constructor property.
                val state = onButton as ImageFeedController
                // The header shows only when nothing is selected and headerVisible is true; any
                // selection hides it whatever headerVisible says.
                VisibilityAnimations.animatedVisibility((uiState.value as ImageFeedState).selection == null && (uiState.value as ImageFeedState).headerVisible, null, null, null, null, ContentLambdas.rememberLambda(-859183992, IndexedContent(11, state), bottomSheet), bottomSheet, 1572870, 30)
                // The five values are read from the current state and passed in this order after
                // the scroll state; the local names differ from the fields they read.
                val feedState = (uiState.value as ImageFeedState).feed
                val feedPosition = (uiState.value as ImageFeedState).items
                val isLoadingMore = (uiState.value as ImageFeedState).paging
                val loadMoreError = (uiState.value as ImageFeedState).loading
                val hasNext = (uiState.value as ImageFeedState).gridState
                bottomSheet3.startReplaceGroup(5004770)
                val changed7 = bottomSheet3.changedInstance(state)
                var rememberedValue2 = bottomSheet3.rememberedValue()
                // The event handler is rebuilt only when the controller instance changed or on
                // first composition.
                if (changed7 || rememberedValue2 === empty) {
                    rememberedValue2 = EventHandler(state, 1)
                    bottomSheet3.updateRememberedValue(rememberedValue2)
                }
                bottomSheet3.endGroup(false)
                // this.state reaches the constructor property, a FeedHost here, since plain state
                // now names the controller.
                FeedContent.show(this.state as FeedHost, feedState, feedPosition, isLoadingMore, onDismiss as FeedScrollState, loadMoreError, hasNext, rememberedValue2 as Function1<Any?, Any?>, null, null, bottomSheet, 24640)
                // onClose carries a FeedFooter in this branch, and its content is passed on.
                FeedScreens.footer((onClose as FeedFooter).content, bottomSheet, 0)
                bottomSheet3.endGroup(true)
                return done
            }
            else -> {
                val innerPadding = receiver as InnerPadding
                val bottomBar = composerArg as Composer
                val intValue = (flags as Number).toInt()
                // When bits 2 and 4 are both clear, changed padding supplies 4 and unchanged
                // padding 2, and skipping is possible only if the masked result is 18. For
                // example, flags 16 with unchanged padding give 18 and may skip, changed padding
                // gives 20 and 19 = 16 and composes, and flags 17 give 19 and compose.
                if ((if (intValue and 6 == 0) intValue or (if ((bottomBar as ComposerEngine).changed(innerPadding)) 4 else 2) else intValue) and 0x13 == 18) {
                    val bottomBar3 = bottomBar as ComposerEngine
                    if (bottomBar3.isSkipping()) {
                        bottomBar3.skipToGroupEnd()
                        return done
                    }
                }
                // This branch opens no node, so it ends without a closing endGroup(true).
                val compose4 = bottomBar as ComposerEngine
                compose4.startReplaceGroup(5004770)
                val state2 = state as ImageFeedController
                val changed6 = compose4.changedInstance(state2)
                var rememberedValue3 = compose4.rememberedValue()
                if (changed6 || rememberedValue3 === empty) {
                    // onBack is shared by the detail and grid screens below.
                    rememberedValue3 = EventAction(state2, 3)
                    compose4.updateRememberedValue(rememberedValue3)
                }
                val onBack = rememberedValue3 as Action
                compose4.endGroup(false)
                val obj0 = (uiState.value as ImageFeedState).detailMode
                // onButton holds a second padding here, which is combined with the scaffold's
                // innerPadding before it reaches either screen.
                val rxActivity2 = onButton as InnerPadding
                // detailMode picks the detail or the grid screen, each under its own replace group
                // key, so switching modes replaces that group's content.
                if (obj0) {
                    compose4.startReplaceGroup(-2055890024)
                    val modelState = (uiState.value as ImageFeedState).selection
                    // In detail mode with no selection, only the empty replace group is emitted.
                    if (modelState != null) {
                        val state3 = uiState.value as ImageFeedState
                        val defaultImeOptions2 = PaddingMath.combine(innerPadding, rxActivity2, compose4)
                        compose4.startReplaceGroup(5004770)
                        val changed8 = compose4.changedInstance(state2)
                        var rememberedValue5 = compose4.rememberedValue()
                        if (changed8 || rememberedValue5 === empty) {
                            // The three remembered event references share their target method and
                            // differ only in their final argument.
                            rememberedValue5 = EventReference(1, state2, ImageFeedController::class.java, "onEvent", "onEvent(Lai/x/grok/image/api/GrokImageFeedComponent\$Event;)V", 0, 5)
                            compose4.updateRememberedValue(rememberedValue5)
                        }
                        val handle = rememberedValue5 as FunctionHandle
                        compose4.endGroup(false)
                        val onSelect = handle as Function1<Any?, Any?>
                        val focusLabel = FeedSelection.Companion
                        val selectionHandler = FeedScreens.rememberSelectionHandler(modelState, onSelect, compose4, 8)
                        val focusTargetModifier = (uiState.value as ImageFeedState).detailState
                        compose4.startReplaceGroup(5004770)
                        val changed2 = compose4.changedInstance(state2)
                        var rememberedValue2 = compose4.rememberedValue()
                        if (changed2 || rememberedValue2 === empty) {
                            rememberedValue2 = EventReference(1, state2, ImageFeedController::class.java, "onEvent", "onEvent(Lai/x/grok/image/api/GrokImageFeedComponent\$Event;)V", 0, 6)
                            compose4.updateRememberedValue(rememberedValue2)
                        }
                        val handle2 = rememberedValue2 as FunctionHandle
                        compose4.endGroup(false)
                        val onDetailEvent = handle2 as Function1<Any?, Any?>
                        val focusEventModifier = ImageFeedState.Companion
                        // onDismiss is a ScreenContext here; the detail screen receives the
                        // selection, the whole state, the combined padding, the back action, the
                        // selection handler, the detail state and the event reference.
                        DetailScreens.detail(onDismiss as ScreenContext, modelState, state3, defaultImeOptions2, onBack, selectionHandler, focusTargetModifier, onDetailEvent, compose4, 576)
                    }
                    compose4.endGroup(false)
                } else {
                    compose4.startReplaceGroup(-2055244325)
                    val state5 = uiState.value as ImageFeedState
                    compose4.startReplaceGroup(5004770)
                    val changed2 = compose4.changedInstance(state2)
                    var rememberedValue6 = compose4.rememberedValue()
                    if (changed2 || rememberedValue6 === empty) {
                        rememberedValue6 = EventReference(1, state2, ImageFeedController::class.java, "onEvent", "onEvent(Lai/x/grok/image/api/GrokImageFeedComponent\$Event;)V", 0, 7)
                        compose4.updateRememberedValue(rememberedValue6)
                    }
                    val handle3 = rememberedValue6 as FunctionHandle
                    compose4.endGroup(false)
                    val onGridEvent = handle3 as Function1<Any?, Any?>
                    val defaultImeOptions = PaddingMath.combine(innerPadding, rxActivity2, compose4)
                    val focusEventModifier2 = ImageFeedState.Companion
                    // onClose is a FeedHost in this branch.
                    val field = onClose as FeedHost
                    FeedScreens.grid(onDismiss as ScreenContext, state5, onBack, onGridEvent, defaultImeOptions, field, compose4, 64)
                    compose4.endGroup(false)
                }
                val modelState2 = (uiState.value as ImageFeedState).dialog
                // Without a dialog the call returns here, after the screen groups are closed, so
                // the dialog's groups exist only while a dialog value is present.
                if (modelState2 == null) {
                    return done
                }
                compose4.startReplaceGroup(-1633490746)
                val flag5 = compose4.changedInstance(state2)
                val flag6 = compose4.changedInstance(modelState2)
                var rememberedValue4 = compose4.rememberedValue()
                // Rebuilt when the controller or the dialog value changed, so a new dialog gets a
                // confirm handler bound to it.
                if (flag5 or flag6 || rememberedValue4 === empty) {
                    rememberedValue4 = IndexedHandler(25, state2, modelState2)
                    compose4.updateRememberedValue(rememberedValue4)
                }
                val onConfirm = rememberedValue4 as Function1<Any?, Any?>
                compose4.endGroup(false)
                compose4.startReplaceGroup(5004770)
                val changed4 = compose4.changedInstance(state2)
                var rememberedValue7 = compose4.rememberedValue()
                if (changed4 || rememberedValue7 === empty) {
                    // The dismiss action is keyed on the controller only.
                    rememberedValue7 = EventAction(state2, 4)
                    compose4.updateRememberedValue(rememberedValue7)
                }
                val onDismissDialog = rememberedValue7 as Action
                compose4.endGroup(false)
                com.google.android.gms.internal.play_billing.h_2.e(0, onDismissDialog, compose4, onConfirm)
                return done
            }
        }
    }
}
