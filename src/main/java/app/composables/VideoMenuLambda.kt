/*
 * Holds four composable bodies in one Function3, and the kind field picks which one runs. Kind 0
 * shows a filtered list of video-generation options, kind 1 builds a modifier from the current
 * Indicator, kind 2 draws a blurred circular scroll-to-bottom button, and kind 3 draws a message
 * action row. Each call gets a scope, the composer and a changed bitmask as p1 to p3. The stored
 * fields data, onClick and callback hold different types per kind and are cast when used, so a
 * caller must fill them to match the kind. Kinds 0 and 2 keep their click action in a composer
 * slot and rebuild it only when one of its inputs changes.
 */
package app.composables

import ai.x.grok.R
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import animation.VisibilityScope
import blur.BlurState
import borders.BorderModifiers
import callbacks.Callback
import colors.ColorUtils
import composehelpers.GroupHelpers
import composeruntime.RuntimeComposer
import composeruntime.SlotMarker
import iconres.AppIcons
import iconviews.IconView
import indicators.Indicator
import indicators.NodeIndicator
import interaction.InteractionState
import lists.ListState
import menuactions.OptionClickAction
import menus.DropdownScope
import messageactions.MessageActionItems
import messageactions.MessageActionModel
import modifiers.BaseModifier
import roles.ElementRole
import scrollactions.ScrollAction
import shapes.CommonShapes
import tasks.TaskScope
import theme.AppTheme
import toast.ToastMessages
import uiutils.UiUtils
import videogen.CustomPromptOption
import videogen.ModeOption
import videogen.SpeechOption
import videogen.VideoGenOption
import videogen.VideoGenOptions

/**
 * Bodies of several composable lambdas in one class; [kind] selects the body that runs.
 */
class VideoMenuLambda(val kind: Int, val data: Any?, onClick: Any?, callback: Any?, enabled: Boolean) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The fields are reused per kind. onClick is a dismiss Callback for kind 0, a click Callback
     * for kinds 1 and 3, and a ListState for kind 2. callback is a select Function1, an
     * ElementRole, a TaskScope or a Modifier in that same order. data is VideoGenOptions, a
     * String, a BlurState or a MessageActionModel. A mismatch fails with ClassCastException at the
     * cast.
     */
    val onClick: Any? = onClick
    val callback: Any? = callback
    /**
     * enabled drops restricted options in kind 0, is passed through in kind 1, keys the scroll
     * action as its visible flag in kind 2, and goes to ActionRow in kind 3.
     */
    val enabled = enabled
    /**
     * p1 is the scope, p2 the composer and p3 the changed bitmask. Kind 1 returns the built
     * Modifier, and the other kinds return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Any kind other than 0, 1 and 2 goes to the else branch, which the four-argument
        // constructor selects with kind 3.
        when (kind) {
            0 -> {
                p1 as DropdownScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The whole list is skipped when changed masked with 0x11 equals 16 and the
                // composer is skipping. For example, changed 16 skips, while 17 or 0 recomposes.
                if ((changed and 0x11) == 16 && (composer as RuntimeComposer).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    for (item in (data as VideoGenOptions).items as List<VideoGenOption>) {
                        // When enabled is true, restricted options are left out completely, so no
                        // group is opened for them.
                        if (enabled && item.isRestricted()) {
                            continue
                        }
                        val runtime = composer as RuntimeComposer
                        runtime.startGroup(371305770)
                        val text: String
                        // The label depends on the option's type. Custom prompt and speech use
                        // fixed strings, ModeOption maps three known mode strings to string
                        // resources, and any other option type throws.
                        if (item is CustomPromptOption) {
                            text = GroupHelpers.groupedString(runtime, 342564615, R.string.grok_image_video_gen_custom_prompt, runtime, false)
                        } else if (item is SpeechOption) {
                            text = GroupHelpers.groupedString(runtime, 342567680, R.string.grok_image_video_gen_speech, runtime, false)
                        } else {
                            if (item !is ModeOption) {
                                throw GroupHelpers.groupedNoBranchError(342563766, runtime, false)
                            }
                            runtime.startGroup(2029765883)
                            text = when (item.mode) {
                                "extremely-crazy" -> GroupHelpers.groupedString(runtime, 342580445, R.string.grok_image_video_gen_fun, runtime, false)
                                "normal" -> GroupHelpers.groupedString(runtime, 342583008, R.string.grok_image_video_gen_normal, runtime, false)
                                "extremely-spicy-or-crazy" -> GroupHelpers.groupedString(runtime, 342577535, R.string.grok_image_video_gen_spicy, runtime, false)
                                else -> {
                                    runtime.startGroup(342585653)
                                    runtime.endGroup(false)
                                    item.label
                                }
                            }
                            runtime.endGroup(false)
                        }
                        runtime.endGroup(false)
                        runtime.startGroup(-1746271574)
                        val dismiss = onClick as Callback
                        val select = callback as Function1<*, *>
                        // Kotlin's or on Booleans does not short-circuit, so all three inputs are
                        // compared on every pass.
                        val invalid = runtime.changed(dismiss) or runtime.changed(select) or runtime.changedInstance(item)
                        // Reuse the remembered click action unless one of its inputs changed
                        var action = runtime.nextSlot()
                        // An empty slot marker means no action has been stored yet, so one is
                        // built and written back with updateValue.
                        if (invalid || action === SlotMarker.empty) {
                            action = OptionClickAction(dismiss, select, item, 19)
                            runtime.updateValue(action)
                        }
                        val onSelect = action as Callback
                        runtime.endGroup(false)
                        // Each kept option is emitted with its resolved text and the stored
                        // action.
                        ToastMessages.ToastMessage(text, onSelect, runtime, 0)
                    }
                }
                return Unit
            }
            1 -> {
                p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val runtime = composer as RuntimeComposer
                runtime.startGroup(-756081143)
                // Reads the current Indicator from the composer, and its type decides whether an
                // interaction source is stored.
                val indicator = runtime.consume(androidx.compose.foundation.d_2.a) as Indicator
                // Node based indications need no remembered interaction source
                val interactionSource: InteractionState?
                if (indicator is NodeIndicator) {
                    runtime.startGroup(-1604682242)
                    runtime.endGroup(false)
                    interactionSource = null
                } else {
                    runtime.startGroup(-1604549624)
                    val remembered = runtime.nextSlot()
                    // For other indicators, the interaction source is created once and then reused
                    // from the slot on later passes.
                    interactionSource = (if (remembered === SlotMarker.empty) GroupHelpers.rememberInteractionSource(runtime) else remembered) as InteractionState
                    runtime.endGroup(false)
                }
                // The modifier starts from BaseModifier.instance and combines the interaction
                // source, indicator, enabled flag, text, role and click callback.
                val modifier = androidx.compose.foundation.a_2.c(
                    BaseModifier.instance,
                    interactionSource,
                    indicator,
                    enabled,
                    data as String,
                    callback as ElementRole,
                    onClick as Callback
                )
                runtime.endGroup(false)
                return modifier
            }
            2 -> {
                p1 as VisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // The scroll-to-bottom button takes its tint from the theme colors and its
                // description from a string resource.
                val icon = AppIcons.scrollDown
                val tint = AppTheme.colors(composer).onSurface
                val description = UiUtils.getString(composer, R.string.grok_scroll_to_bottom)
                val base = BaseModifier.instance
                val padding = 12f
                // The 12f padding is used twice: here in the offset call, and again in the last
                // modifier call passed to Icon.
                val offset = androidx.compose.foundation.layout.c_2.o(base, 0.0f, 0.0f, padding, 8, 3)
                val circle = CommonShapes.circle
                // The layers from inner to outer are: the offset, a clip to a circle, blurBehind
                // using the BlurState in data, a_2.b with the surface color at 0.4 alpha, then a
                // circle border of width 1 in the outline color.
                val buttonModifier = BorderModifiers.border(
                    androidx.compose.foundation.a_2.b(
                        UiUtils.blurBehind(UiUtils.clip(offset, circle), data as BlurState, null, composer, 2),
                        ColorUtils.withAlpha(0.4f, AppTheme.colors(composer).surface),
                        circle
                    ),
                    1,
                    AppTheme.colors(composer).outline,
                    circle
                )
                val role = ElementRole(0)
                val runtime = composer as RuntimeComposer
                runtime.startGroup(-1746271574)
                val visible = enabled
                // The scroll action is keyed on the visible flag, the ListState and the TaskScope.
                // A change to any of them, or an empty slot, builds a new ScrollAction.
                val changedVisible = runtime.changedBoolean(visible)
                val listState = onClick as ListState
                val changedState = changedVisible or runtime.changed(listState)
                val scope = callback as TaskScope
                val invalid = changedState or runtime.changedInstance(scope)
                var action = runtime.nextSlot()
                if (invalid || action === SlotMarker.empty) {
                    action = ScrollAction(visible, listState, scope, 3)
                    runtime.updateValue(action)
                }
                val onScroll = action as Callback
                runtime.endGroup(false)
                // The button modifier gets the ScrollAction as its click handler with
                // ElementRole(0). The value 48 and the padding are then applied by further calls.
                IconView.Icon(
                    icon,
                    description,
                    androidx.compose.foundation.layout.c_2.k(
                        androidx.compose.foundation.layout.d_2.l(
                            androidx.compose.foundation.a_2.f(buttonModifier, false, null, role, onScroll, 11),
                            48
                        ),
                        padding
                    ),
                    tint,
                    false,
                    runtime,
                    0,
                    16
                )
                return Unit
            }
            else -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // When neither bit of 6 is set, the item scope is checked here, adding 4 if it
                // changed and 2 if not.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as RuntimeComposer).changed(itemScope)) 4 else 2)
                }
                // The row is skipped only when the masked bits equal 18 and the composer is
                // skipping. For example, changed 16 becomes 18 when the scope is unchanged and
                // skips, but becomes 20 when it changed and recomposes.
                if ((changed and 0x13) == 18 && (composer as RuntimeComposer).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Only the 0xe bits of changed are passed on, so 18 arrives as 2.
                    MessageActionItems.ActionRow(
                        itemScope,
                        data as MessageActionModel,
                        onClick as Callback,
                        callback as Modifier,
                        enabled,
                        composer,
                        changed and 0xe,
                        0
                    )
                }
                return Unit
            }
        }
    }

    /**
     * Kind 1 constructor: the text goes into data, the click callback into onClick and the role
     * into callback, matching the casts in that branch.
     */
    constructor(showBackground: Boolean, text: String, role: ElementRole, callback: Callback) : this(
        kind = 1,
        data = text,
        onClick = callback,
        callback = role,
        enabled = showBackground
    )

    /**
     * Kind 3 constructor: the Modifier maxWidth is stored in callback and showBackground in
     * enabled, and both go to ActionRow.
     */
    constructor(itemModel: MessageActionModel, callback: Callback, maxWidth: Modifier, showBackground: Boolean) : this(
        kind = 3,
        data = itemModel,
        onClick = callback,
        callback = maxWidth,
        enabled = showBackground
    )
}
