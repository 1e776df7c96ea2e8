/*
 * Composes one of twenty button or action-row contents for forms and permission dialogs, chosen by
 * index and all tied to the same onClick. Every branch has the same shape: read the Composer and
 * the changed flags, skip the group when allowed, and otherwise compose one control. Several
 * branches first store a wrapping callback in the slot table, so the same wrapper instance
 * survives recompositions until onClick changes. invoke always returns Unit.
 */
package app.task.form

import ai.x.grok.R
import androidx.compose.runtime.Composer
import app.chat3.ChatUiKt
import app.compose2.ComposeUtils
import app.ui.compose2.SurveyDivider
import app.ui.profile.EditProfileLambdas
import app.ui.tile.DestructiveText
import app.ui.tile.PrimaryFilled
import app.ui.tile.PrimaryText
import app.util.AppUtils
import buttons.DialogActions
import callbacks.Callback
import composition.ComposerMarkers
import composition.NodeUpdater
import composition.SlotComposer
import dispatch.DispatchingCallback
import handlers.ForwardingCallback
import icons.IconSet
import keys.CompositeKeys
import nodes.NodeOps
import permissions.PermissionUtils
import rows.ArrangementSpec
import rows.RowPolicies
import textstyles.GrokTextStyle
import typography.LabelStyle
import typography.SemanticsLambda
import ui.AlignmentConstants
import ui.ModifierBuilder

// Button and dialog-action contents of the task form; [index] selects which one is composed.
class TaskButtonContent(
    val index: Int,
    val onClick: Callback,
) : Function2<Any?, Any?, Any?> {

    /**
     * o1 must be the Composer and o2 the changed flags as a Number; either cast throws on other
     * types. Every index outside 0 to 18 falls into the final branch.
     */
    override fun invoke(o1: Any?, o2: Any?): Any? {
        when (index) {
            0 -> {
                val composer = o1 as Composer
                // Nothing is emitted when the low two bits of the flags equal 2 and the composer
                // reports skipping. For example, flags 6 (binary 110) give 6 and 3 = 2 and may
                // skip, while flags 3 give 3 and always compose. Each branch repeats this test
                // before doing anything else.
                if (((o2 as Number).toInt() and 3) == 2 && (composer as SlotComposer).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Cases 0, 1 and 11 differ only in the content lambda passed to h_2.x. onClick
                    // and the trailing integers are identical in all three.
                    val content = FeatureGateKey.iconContent
                    com.google.android.gms.internal.play_billing.h_2.x(onClick, null, false, null, null, null, null, null,
                        null, content, composer, 805306368, 510)
                }
                return Unit
            }
            1 -> {
                val composer = o1 as Composer
                if (((o2 as Number).toInt() and 3) == 2 && (composer as SlotComposer).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val content = FeatureGateKey.alternateIconContent
                    com.google.android.gms.internal.play_billing.h_2.x(onClick, null, false, null, null, null, null, null,
                        null, content, composer, 805306368, 510)
                }
                return Unit
            }
            2 -> {
                val composer = o1 as Composer
                if (((o2 as Number).toInt() and 3) == 2 && (composer as SlotComposer).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Cancel action labelled with grok_cancel. onClick is passed straight through
                    // with no remembered wrapper, unlike the cancel labels of cases 6 and 8.
                    DialogActions.INSTANCE.ActionButton(ChatUiKt.getStringRes(composer, R.string.grok_cancel), onClick, null,
                        composer, 0, 1)
                }
                return Unit
            }
            3 -> {
                val composer = o1 as Composer
                if (((o2 as Number).toInt() and 3) == 2 && (composer as SlotComposer).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Filled label for the notification prompt. Cases 9 and 14 repeat this call
                    // with only the string changed, keeping the integers 384 and 505.
                    AppUtils.ClickableLabel(null, ChatUiKt.getStringRes(composer, R.string.grok_enable_notification_action),
                        PrimaryFilled, null, null, null, null, null, false, onClick, composer, 384, 505)
                }
                return Unit
            }
            4 -> {
                val composer = o1 as Composer
                if (((o2 as Number).toInt() and 3) == 2 && (composer as SlotComposer).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Case 10 repeats this call exactly, and case 13 matches it apart from its
                    // string. All three pass LabelStyle.secondary with the integers 12583296 and
                    // 377.
                    AppUtils.ClickableLabel(null, ChatUiKt.getStringRes(composer, R.string.grok_skip_action), PrimaryText,
                        null, null, null, null, LabelStyle.secondary, false, onClick, composer, 12583296, 377)
                }
                return Unit
            }
            5 -> {
                val composer = o1 as Composer
                if (((o2 as Number).toInt() and 3) == 2 && (composer as SlotComposer).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Case 7 repeats this call exactly, so indices 5 and 7 render the same
                    // destructive delete label.
                    AppUtils.ClickableLabel(null, ChatUiKt.getStringRes(composer, R.string.grok_delete_action),
                        DestructiveText, null, null, null, null, null, false, onClick, composer, 384, 505)
                }
                return Unit
            }
            6 -> {
                val composer = o1 as Composer
                if (((o2 as Number).toInt() and 3) == 2 && (composer as SlotComposer).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The text and styles match case 4. The difference is that the click goes
                    // through a remembered wrapper instead of onClick directly.
                    val text = ChatUiKt.getStringRes(composer, R.string.grok_cancel)
                    val style = PrimaryText
                    val labelStyle = LabelStyle.secondary
                    val slotComposer = composer as SlotComposer
                    // The replace group brackets the remembered slot so the read and the write
                    // below stay paired. end(false) must close it before ClickableLabel composes.
                    slotComposer.startReplaceGroup(5004770)
                    val callback = onClick
                    // The wrapper is recreated only when changed reports a different onClick or
                    // the slot still holds the empty marker. Otherwise the stored instance is
                    // reused, so ClickableLabel receives the identical callback object on each
                    // recomposition.
                    val changed = slotComposer.changed(callback)
                    var remembered = slotComposer.rememberedValue()
                    if (changed || remembered === ComposerMarkers.empty) {
                        remembered = DispatchingCallback(6, callback)
                        slotComposer.updateRememberedValue(remembered)
                    }
                    val wrapped = remembered as Callback
                    slotComposer.end(false)
                    // ClickableLabel gets wrapped rather than onClick, so clicks pass through the
                    // DispatchingCallback built above.
                    AppUtils.ClickableLabel(null, text, style, null, null, null, null, labelStyle, false, wrapped,
                        slotComposer, 12583296, 377)
                }
                return Unit
            }
            7 -> {
                val composer = o1 as Composer
                if (((o2 as Number).toInt() and 3) == 2 && (composer as SlotComposer).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    AppUtils.ClickableLabel(null, ChatUiKt.getStringRes(composer, R.string.grok_delete_action),
                        DestructiveText, null, null, null, null, null, false, onClick, composer, 384, 505)
                }
                return Unit
            }
            8 -> {
                val composer = o1 as Composer
                if (((o2 as Number).toInt() and 3) == 2 && (composer as SlotComposer).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Case 8 repeats case 6 step for step; the only difference is the first
                    // argument given to DispatchingCallback.
                    val text = ChatUiKt.getStringRes(composer, R.string.grok_cancel)
                    val style = PrimaryText
                    val labelStyle = LabelStyle.secondary
                    val slotComposer = composer as SlotComposer
                    slotComposer.startReplaceGroup(5004770)
                    val callback = onClick
                    val changed = slotComposer.changed(callback)
                    var remembered = slotComposer.rememberedValue()
                    if (changed || remembered === ComposerMarkers.empty) {
                        remembered = DispatchingCallback(7, callback)
                        slotComposer.updateRememberedValue(remembered)
                    }
                    val wrapped = remembered as Callback
                    slotComposer.end(false)
                    AppUtils.ClickableLabel(null, text, style, null, null, null, null, labelStyle, false, wrapped,
                        slotComposer, 12583296, 377)
                }
                return Unit
            }
            9 -> {
                val composer = o1 as Composer
                if (((o2 as Number).toInt() and 3) == 2 && (composer as SlotComposer).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Filled label for the audio permission prompt, with the same arguments as
                    // case 3 apart from the string.
                    AppUtils.ClickableLabel(null, ChatUiKt.getStringRes(composer, R.string.grok_enable_record_audio_action),
                        PrimaryFilled, null, null, null, null, null, false, onClick, composer, 384, 505)
                }
                return Unit
            }
            10 -> {
                val composer = o1 as Composer
                if (((o2 as Number).toInt() and 3) == 2 && (composer as SlotComposer).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    AppUtils.ClickableLabel(null, ChatUiKt.getStringRes(composer, R.string.grok_skip_action), PrimaryText,
                        null, null, null, null, LabelStyle.secondary, false, onClick, composer, 12583296, 377)
                }
                return Unit
            }
            11 -> {
                val composer = o1 as Composer
                if (((o2 as Number).toInt() and 3) == 2 && (composer as SlotComposer).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val content = EditProfileLambdas.iconContent
                    com.google.android.gms.internal.play_billing.h_2.x(onClick, null, false, null, null, null, null, null,
                        null, content, composer, 805306368, 510)
                }
                return Unit
            }
            12 -> {
                val composer = o1 as Composer
                if (((o2 as Number).toInt() and 3) == 2 && (composer as SlotComposer).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Unlike the other wrapped labels, this one passes null for both style
                    // arguments and uses the trailing integers 0 and 509. The wrapper is
                    // DispatchingCallback(16, ...).
                    val text = ChatUiKt.getStringRes(composer, R.string.age_gating_dialog_button_text)
                    val slotComposer = composer as SlotComposer
                    slotComposer.startReplaceGroup(5004770)
                    val callback = onClick
                    val changed = slotComposer.changed(callback)
                    var remembered = slotComposer.rememberedValue()
                    if (changed || remembered === ComposerMarkers.empty) {
                        remembered = DispatchingCallback(16, callback)
                        slotComposer.updateRememberedValue(remembered)
                    }
                    val wrapped = remembered as Callback
                    slotComposer.end(false)
                    AppUtils.ClickableLabel(null, text, null, null, null, null, null, null, false, wrapped, slotComposer,
                        0, 509)
                }
                return Unit
            }
            13 -> {
                val composer = o1 as Composer
                if (((o2 as Number).toInt() and 3) == 2 && (composer as SlotComposer).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Dismiss label for the gallery permission dialog, with the same secondary
                    // styling as cases 4 and 10.
                    AppUtils.ClickableLabel(null,
                        ChatUiKt.getStringRes(composer, R.string.grok_image_gallery_permission_dialog_dismiss),
                        PrimaryText, null, null, null, null, LabelStyle.secondary, false, onClick, composer, 12583296, 377)
                }
                return Unit
            }
            14 -> {
                val composer = o1 as Composer
                if (((o2 as Number).toInt() and 3) == 2 && (composer as SlotComposer).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Filled label for the camera prompt, the third repeat of case 3's call with
                    // another string.
                    AppUtils.ClickableLabel(null, ChatUiKt.getStringRes(composer, R.string.grok_enable_camera_action),
                        PrimaryFilled, null, null, null, null, null, false, onClick, composer, 384, 505)
                }
                return Unit
            }
            15 -> {
                val composer = o1 as Composer
                if (((o2 as Number).toInt() and 3) == 2 && (composer as SlotComposer).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Not-now label for the camera prompt, following the remembered-wrapper steps
                    // of case 6 with DispatchingCallback(26, ...).
                    val text = ChatUiKt.getStringRes(composer, R.string.grok_camera_permission_not_now_action)
                    val style = PrimaryText
                    val labelStyle = LabelStyle.secondary
                    val slotComposer = composer as SlotComposer
                    slotComposer.startReplaceGroup(5004770)
                    val callback = onClick
                    val changed = slotComposer.changed(callback)
                    var remembered = slotComposer.rememberedValue()
                    if (changed || remembered === ComposerMarkers.empty) {
                        remembered = DispatchingCallback(26, callback)
                        slotComposer.updateRememberedValue(remembered)
                    }
                    val wrapped = remembered as Callback
                    slotComposer.end(false)
                    AppUtils.ClickableLabel(null, text, style, null, null, null, null, labelStyle, false, wrapped,
                        slotComposer, 12583296, 377)
                }
                return Unit
            }
            16 -> {
                val composer = o1 as Composer
                if (((o2 as Number).toInt() and 3) == 2 && (composer as SlotComposer).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Case 16 is the only branch that emits its own layout node, with an icon, a
                    // gap and a text as children. The node setup below must finish before those
                    // children compose.
                    val alignment = AlignmentConstants.centerVertically
                    val modifierRoot = ModifierBuilder.empty
                    val slotComposer = composer as SlotComposer
                    slotComposer.startReplaceGroup(5004770)
                    val callback = onClick
                    val changed = slotComposer.changed(callback)
                    var remembered = slotComposer.rememberedValue()
                    if (changed || remembered === ComposerMarkers.empty) {
                        // Here the remembered wrapper goes only into the modifier chain built
                        // next, not to a label.
                        remembered = DispatchingCallback(29, callback)
                        slotComposer.updateRememberedValue(remembered)
                    }
                    val wrapped = remembered as Callback
                    slotComposer.end(false)
                    // Clickable retry row: clipped, filled and outlined with the theme's corner shape.
                    val modifier = PermissionUtils.border(
                        androidx.compose.foundation.a_2.b(
                            ChatUiKt.clipTo(
                                androidx.compose.foundation.a_2.f(modifierRoot, false, null, null, wrapped, 15),
                                ComposeUtils.shapes(slotComposer).cornerShape,
                            ),
                            ComposeUtils.colors(slotComposer).background,
                            ComposeUtils.shapes(slotComposer).cornerShape,
                        ),
                        1f,
                        ComposeUtils.colors(slotComposer).border,
                        ComposeUtils.shapes(slotComposer).cornerShape,
                    )
                    // f1 feeds both modifier1 and the icon's modifier, so changing it changes
                    // both.
                    val f1 = 16f
                    val modifier1 = androidx.compose.foundation.layout.c_2.l(f1, 8f, modifier)
                    // The measure policy comes from a row arrangement and the vertical-center
                    // alignment read above.
                    val measurePolicy = RowPolicies.measurePolicy(ArrangementSpec.rowArrangement, alignment, slotComposer, 48)
                    // The key hash, local map and materialized modifier are all read before the
                    // node starts, then written into it below.
                    val hashCode = slotComposer.compoundKeyHash.hashCode()
                    val localMap = slotComposer.currentCompositionLocalMap()
                    val modifier2 = AppUtils.materializeModifier(slotComposer, modifier1)
                    val factory = NodeOps.constructor
                    // A new node is created from factory while inserting. On later compositions
                    // the existing node is reused instead.
                    slotComposer.startReusableNode()
                    if (slotComposer.inserting) {
                        slotComposer.createNode(factory)
                    } else {
                        slotComposer.useNode()
                    }
                    // Each NodeUpdater.update pairs one value with its setter for the node just
                    // started.
                    NodeUpdater.update(slotComposer, measurePolicy, NodeOps.setMeasurePolicy)
                    NodeUpdater.update(slotComposer, localMap, NodeOps.setLocalMap)
                    val setKeyHash = NodeOps.setCompositeKeyHash
                    // The hash is written only on insertion or when the value read from the slot
                    // differs from hashCode, so unchanged recompositions skip the write.
                    if (slotComposer.inserting || slotComposer.rememberedValue() != hashCode) {
                        CompositeKeys.applyHash(hashCode, slotComposer, hashCode, setKeyHash)
                    }
                    NodeUpdater.update(slotComposer, modifier2, NodeOps.setModifier)
                    // The retry icon comes first among the node's children, followed by a gap and
                    // then the label text.
                    AppUtils.AppIcon(IconSet.retry, null, androidx.compose.foundation.layout.d_2.l(modifierRoot, f1), 0L,
                        false, slotComposer, 432, 24)
                    ComposeUtils.ItemGap(slotComposer, 0)
                    // The label uses the grok_error_retry_action string with the buttonLabel text
                    // style; SemanticsLambda(3) is passed in the semantics position.
                    SurveyDivider.Text(ChatUiKt.getStringRes(slotComposer, R.string.grok_error_retry_action), null, 0L, null,
                        0L, null, GrokTextStyle.buttonLabel, null, 0L, null, SemanticsLambda(3), 0L, 0, false, 0, 0, null,
                        null, slotComposer, 1572864, 0, 261054)
                    // end(true) pairs with startReusableNode and closes the node after its three
                    // children.
                    slotComposer.end(true)
                }
                return Unit
            }
            17 -> {
                val composer = o1 as Composer
                if (((o2 as Number).toInt() and 3) == 2 && (composer as SlotComposer).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Upgrade label with default style arguments. Its wrapper is
                    // ForwardingCallback(0, ...) rather than a DispatchingCallback.
                    val text = ChatUiKt.getStringRes(composer, R.string.super_grok_upgrade)
                    val slotComposer = composer as SlotComposer
                    slotComposer.startReplaceGroup(5004770)
                    val callback = onClick
                    val changed = slotComposer.changed(callback)
                    var remembered = slotComposer.rememberedValue()
                    if (changed || remembered === ComposerMarkers.empty) {
                        remembered = ForwardingCallback(0, callback)
                        slotComposer.updateRememberedValue(remembered)
                    }
                    val wrapped = remembered as Callback
                    slotComposer.end(false)
                    AppUtils.ClickableLabel(null, text, null, null, null, null, null, null, false, wrapped, slotComposer,
                        0, 509)
                }
                return Unit
            }
            18 -> {
                val composer = o1 as Composer
                if (((o2 as Number).toInt() and 3) == 2 && (composer as SlotComposer).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Sign-in label built like case 17, but filled, with integers 384 and 505, and
                    // wrapped in ForwardingCallback(1, ...).
                    val text = ChatUiKt.getStringRes(composer, R.string.grok_sign_in)
                    val style = PrimaryFilled
                    val slotComposer = composer as SlotComposer
                    slotComposer.startReplaceGroup(5004770)
                    val callback = onClick
                    val changed = slotComposer.changed(callback)
                    var remembered = slotComposer.rememberedValue()
                    if (changed || remembered === ComposerMarkers.empty) {
                        remembered = ForwardingCallback(1, callback)
                        slotComposer.updateRememberedValue(remembered)
                    }
                    val wrapped = remembered as Callback
                    slotComposer.end(false)
                    AppUtils.ClickableLabel(null, text, style, null, null, null, null, null, false, wrapped, slotComposer,
                        384, 505)
                }
                return Unit
            }
            else -> {
                val composer = o1 as Composer
                if (((o2 as Number).toInt() and 3) == 2 && (composer as SlotComposer).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Fallback for every other index: an ActionButton given null as its text
                    // argument, with onClick passed through and the trailing integers 0 and 3.
                    DialogActions.INSTANCE.ActionButton(null, onClick, null, composer, 0, 3)
                }
                return Unit
            }
        }
    }
}
