/*
 * Chooses one of eighteen composable bodies by a fixed slot index, casting the captured payload to
 * the type that body expects and emitting UI or returning text. The renderer is called like a
 * composable lambda, with a composer and a changed-bit mask. Most bodies first decide from that
 * mask whether they may skip. Bodies that build a layout node all follow one sequence: compute a
 * measure policy, read the compound key hash and current locals, and materialize the modifier.
 * Then they start a reusable node, create it or reuse it, set the policy, locals, key hash and
 * modifier, emit children, and close the node group. Slots 4 to 6 return text instead of Unit, and
 * every index above 16 runs the title body.
 */
package app.ui

import actions.ActionLambda
import ai.x.grok.R
import android.app.RemoteAction
import android.view.textclassifier.TextClassification
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import blocks.TextBlocks
import cardmodels.CardModel
import cardviews.CardViews
import com.google.android.gms.internal.measurement.B2_2
import dialogactions.DescriptionSetter
import dialogs.DialogContent
import entrymodels.EntryModel
import entryviews.ContentViews
import followup.BranchErrors
import followup.FollowUpItem
import followup.FollowUpMode
import format.StyleDefaults
import functions.Action
import graphics.BackgroundShapes
import graphics.Colors
import icons.IconSet
import icons.ResourceIcon
import items.ItemModel
import java.time.DayOfWeek
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import labels.LabeledItem
import lambdas.ComposableBlock
import lambdas.ComposableLambdas
import layouts.Arrangements
import layouts.BoxPolicies
import layouts.IntrinsicSizes
import layouts.RowPolicies
import material.DialogInsets
import material.ProgressIndicators
import material.SnackbarMessage
import material.SnackbarViews
import material.TextKit
import materialstrings.StringLookup
import navigation.NavHandle
import node.NodeSetters
import nodeutil.KeyHashUpdater
import palette.Palette
import palette.PaletteFactory
import palette.PaletteLocals
import platform.PlatformLocals
import resources.ResourceStrings
import runtime.ComposerConstants
import runtime.ComposerCore
import runtime.NodeUpdater
import runtime.SnapshotState
import schedule.Weekday
import semantics.SemanticsModifiers
import spacing.Spacers
import strings.StringUtils
import tasks.CompletedStatus
import tasks.FailedStatus
import tasks.ScheduledStatus
import tasks.TaskDetail
import tasks.TaskFormats
import tasks.TaskItem
import text.TextStyleValue
import textresolver.TextResolver
import theme.TextTheme
import theme.TextThemeFactory
import theme.TextThemeLocals
import theme.ThemeLocals
import app.theme.ThemeMode
import toolbar.BackButtons
import toolbar.TitleModel
import ui.Alignments
import ui.EmptyModifier
import units.UnitConversions
import uitext.UiText
import v4.LabelSlot

/**
 * index picks the body that invoke runs: 0 to 16 each have their own branch, and any other value
 * falls through to the title branch. payload is cast inside each branch that reads it, so a
 * payload of the wrong type fails with ClassCastException during composition rather than at
 * construction.
 */
class ComposeSlotRenderer(

    val index: Int,

    val payload: Any?) : Function2<Any?, Any?, Any?> {

    /**
     * composerArg must be a Composer that is also a ComposerCore, and changedArg must be a Number
     * carrying the change bits. The result is Unit for the UI slots and the read text for slots 4
     * to 6.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {

        // Sentinel that rememberedValue yields when nothing has been stored in the current slot
        // yet. Slots 10 and 12 compare against it to decide whether a callback must be built and
        // stored.
        val empty = ComposerConstants.EMPTY

        // Only slot 0 assigns this. If it stays null, no label slot is emitted, but the
        // surrounding replace group is still opened and closed.
        var label: String? = null

        // Base modifier that the slot bodies chain from when the payload supplies no modifier of
        // its own.
        val modifierRoot = EmptyModifier.INSTANCE

        val item = payload

        when (index) {

            // Follow-up row: an optional mode icon plus spacer, then a label chosen by mode,
            // inside a start-arranged, vertically centred row node.
            0 -> {

                val composer = composerArg as Composer

                // When the low two bits of the mask equal 2, the caller reports no changed inputs.
                // Only then may the body be skipped, and only if the composer also reports that it
                // is skipping. The later slots that use this check follow the same rule.
                if (((changedArg as Number).toInt() and 3) == 2) {

                    val core = composer as ComposerCore

                    if (core.isSkipping()) {

                        core.skipToGroupEnd()

                        return Unit

                    }

                }

                val verticalAlignment = Alignments.CENTER_VERTICALLY

                val modifier = androidx.compose.foundation.layout.c_2.l(12, 8, modifierRoot)

                val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.START, verticalAlignment, composer, 48)

                val core = composer as ComposerCore

                // The hash is read before startReusableNode so that it belongs to this call site.
                // It is written onto the node further down.
                val hashCode = core.compoundKeyHash.hashCode()

                val localMap = core.currentLocalMap()

                val modifier1 = widgets.ComposeKit.materializeModifier(composer, modifier)

                val constructor = NodeSetters.CONSTRUCTOR

                // On first composition (inserting), a new node is built from the constructor.
                // Otherwise the node already at this position is reused, and the setters below
                // update it in place.
                core.startReusableNode()

                if (core.inserting) {

                    core.createNode(constructor)

                } else {

                    core.useNode()

                }

                NodeUpdater.set(composer, rowPolicy, NodeSetters.SET_MEASURE_POLICY)

                NodeUpdater.set(composer, localMap, NodeSetters.SET_LOCALS)

                val setKeyHash = NodeSetters.SET_KEY_HASH

                // The key hash is pushed only when inserting or when the stored value differs, so
                // an unchanged recomposition does not rewrite it.
                if (core.inserting || core.rememberedValue() != hashCode) {

                    KeyHashUpdater.update(hashCode, core, hashCode, setKeyHash)

                }

                NodeUpdater.set(composer, modifier1, NodeSetters.SET_MODIFIER)

                // This group always opens, even for QUERY mode where it stays empty, so the group
                // structure that follows keeps the same shape in every mode.
                core.startReplaceGroup(1273233439)

                val followUp = item as FollowUpItem

                val mode = followUp.mode

                if (mode != FollowUpMode.QUERY) {

                    // The icon modifier receives the current text style's font size converted to
                    // dp, which ties the icon's dimension to the surrounding text.
                    val iconModifier = androidx.compose.foundation.layout.d_2.l(modifierRoot,
                            UnitConversions.toDp((core.consume(TextKit.LOCAL_TEXT_STYLE) as TextStyleValue).span.fontSize))

                    // Ordinal 1 shows the think icon and ordinal 2 the bolt icon. Any other
                    // non-QUERY ordinal emits an empty group. The spacer after this block is
                    // emitted for every non-QUERY mode, with or without an icon.
                    val ordinal = mode.ordinal

                    if (ordinal != 1) {

                        if (ordinal != 2) {

                            // An empty group under its own key keeps the no-icon case distinct
                            // from the two icon branches.
                            core.startReplaceGroup(1273259018)

                            core.endGroup(false)

                        } else {

                            core.startReplaceGroup(1273251700)

                            widgets.ComposeKit.icon(ResourceIcon(R.drawable.ic_bolt, false), null, iconModifier, 0L, false, composer, 48, 24)

                            core.endGroup(false)

                        }

                    } else {

                        core.startReplaceGroup(1273241916)

                        widgets.ComposeKit.icon(ResourceIcon(R.drawable.ic_vector_think, false), null, iconModifier, 0L, false, composer, 48, 24)

                        core.endGroup(false)

                    }

                    Spacers.gap(composer, 0)

                }

                core.endGroup(false)

                // Label choice: ordinal 0 takes the suggestion's own label, which stays null when
                // there is no suggestion. Ordinals 1 and 2 read fixed string resources, and any
                // higher ordinal throws.
                val ordinal = mode.ordinal

                if (ordinal != 0) {

                    if (ordinal != 1) {

                        if (ordinal != 2) {

                            // Reached only for an ordinal above 2. The error built here is thrown
                            // out of composition.
                            throw BranchErrors.unexpected(1273262122, core, false)

                        }

                        core.startReplaceGroup(1273271005)

                        label = ResourceStrings.stringResource(composer, R.string.grok_followup_quick_response)

                        core.endGroup(false)

                    } else {

                        core.startReplaceGroup(1273267259)

                        label = ResourceStrings.stringResource(composer, R.string.grok_followup_think_harder)

                        core.endGroup(false)

                    }

                } else {

                    core.startReplaceGroup(816509431)

                    core.endGroup(false)

                    val suggestion = followUp.suggestion

                    if (suggestion != null) {

                        label = suggestion.label

                    }

                }

                core.startReplaceGroup(1273274137)

                // The label is wrapped through ComposableLambdas.remember under a fixed key and
                // passed to LabelSlot.
                if (label != null) {

                    LabelSlot.render(ComposableLambdas.remember(12913973, LabelSlotRenderer(label, 0), composer), composer, 6)

                }

                core.endGroup(false)

                // true closes the row node opened by startReusableNode. The endGroup(false) calls
                // above close replace groups.
                core.endGroup(true)

                return Unit

            }

            // Task status icon: one icon for scheduled, one for completed, and one for failed. Any
            // other status type throws. Each icon gets the localized status text as its second
            // argument.
            1 -> {

                val composer = composerArg as Composer

                if (((changedArg as Number).toInt() and 3) == 2) {

                    val core = composer as ComposerCore

                    if (core.isSkipping()) {

                        core.skipToGroupEnd()

                        return Unit

                    }

                }

                val task = item as TaskItem

                val status = task.status

                if (status is ScheduledStatus) {

                    val core = composer as ComposerCore

                    core.startReplaceGroup(1259572829)

                    widgets.ComposeKit.icon(IconSet.SCHEDULED, ResourceStrings.stringResource(core, R.string.grok_tasks_status_scheduled), null, 0L, false, core, 0, 28)

                    core.endGroup(false)

                } else if (status is CompletedStatus) {

                    val core = composer as ComposerCore

                    core.startReplaceGroup(1259581324)

                    // A completed task whose result is non-null gets a separate icon. Both
                    // completed variants share the same status text.
                    widgets.ComposeKit.icon(if (task.result != null) IconSet.COMPLETED_WITH_RESULT else IconSet.COMPLETED,
                            ResourceStrings.stringResource(core, R.string.grok_tasks_status_completed), null, 0L, false, core, 0, 28)

                    core.endGroup(false)

                } else {

                    if (status !is FailedStatus) {

                        throw BranchErrors.unexpected(1259570652, composer as ComposerCore, false)

                    }

                    val core = composer as ComposerCore

                    core.startReplaceGroup(1259595097)

                    // Only the failed branch passes a colour, Colors.FAILURE, instead of 0L.
                    widgets.ComposeKit.icon(IconSet.FAILED, ResourceStrings.stringResource(core, R.string.grok_tasks_status_failed), null, Colors.FAILURE, false, core, 3072, 20)

                    core.endGroup(false)

                }

                return Unit

            }

            2 -> {

                val composer = composerArg as Composer

                if (((changedArg as Number).toInt() and 3) == 2) {

                    val core = composer as ComposerCore

                    if (core.isSkipping()) {

                        core.skipToGroupEnd()

                        return Unit

                    }

                }

                // Shows the entry's content, using a modifier built from the root modifier and
                // 1.0f.
                ContentViews.show((item as EntryModel).content, androidx.compose.foundation.layout.d_2.d(modifierRoot, 1.0f), composer, 48)

                return Unit

            }

            3 -> {

                val composer = composerArg as Composer

                if (((changedArg as Number).toInt() and 3) == 2) {

                    val core = composer as ComposerCore

                    if (core.isSkipping()) {

                        core.skipToGroupEnd()

                        return Unit

                    }

                }

                // Renders the task detail body, using a modifier built from the root modifier and
                // IntrinsicSizes.Min together with the default style.
                TextBlocks.render((item as TaskDetail).body, androidx.compose.foundation.layout.c_2.p(modifierRoot, IntrinsicSizes.Min), null, null,
                        StyleDefaults.DEFAULT, composer, 24624, 12)

                return Unit

            }

            // Slots 4 to 6 return text instead of emitting UI. Each wraps its single read in a
            // replace group and has no skip path, so it always returns a value.
            4 -> {

                val composer = composerArg as Composer

                (changedArg as Number).toInt()

                val core = composer as ComposerCore

                core.startReplaceGroup(666084174)

                val text = (item as LabeledItem).label

                core.endGroup(false)

                return text

            }

            5 -> {

                val composer = composerArg as Composer

                (changedArg as Number).toInt()

                val core = composer as ComposerCore

                core.startReplaceGroup(950061013)

                // A null classification label becomes the string "null" through Kotlin's nullable
                // toString.
                val classificationLabel: CharSequence? = (item as TextClassification).label

                val string = classificationLabel.toString()

                core.endGroup(false)

                return string

            }

            6 -> {

                val composer = composerArg as Composer

                (changedArg as Number).toInt()

                val core = composer as ComposerCore

                core.startReplaceGroup(-1376593684)

                // RemoteAction.title is a CharSequence, so it is flattened to a String here.
                val string2 = (item as RemoteAction).title.toString()

                core.endGroup(false)

                return string2

            }

            7 -> {

                val composer = composerArg as Composer

                if (((changedArg as Number).toInt() and 3) == 2) {

                    val core = composer as ComposerCore

                    if (core.isSkipping()) {

                        core.skipToGroupEnd()

                        return Unit

                    }

                }

                val dateTimeFormatter: DateTimeFormatter = TaskFormats.FORMATTER

                val weekday = item as Weekday

                // The Weekday ordinal is mapped to java.time by adding 1, so ordinal 0 must
                // correspond to Monday. For example, ordinal 4 gives DayOfWeek.of(5), which is
                // FRIDAY. An ordinal above 6 makes DayOfWeek.of throw.
                val week = DayOfWeek.of(weekday.ordinal + 1)

                // Uses the full standalone form in the device's default locale at the moment of
                // composition, for example "Friday" for English.
                val displayName = week.getDisplayName(TextStyle.FULL_STANDALONE, Locale.getDefault())

                TextKit.text(displayName, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 0, 0, 262142)

                return Unit

            }

            8 -> {

                val composer = composerArg as Composer

                if (((changedArg as Number).toInt() and 3) == 2) {

                    val core = composer as ComposerCore

                    if (core.isSkipping()) {

                        core.skipToGroupEnd()

                        return Unit

                    }

                }

                // The UiText is resolved against the composer before display, so its final string
                // depends on the current composition locals.
                TextKit.text(TextResolver.resolve(item as UiText, composer), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 0, 0, 262142)

                return Unit

            }

            9 -> {

                val composer = composerArg as Composer

                if (((changedArg as Number).toInt() and 3) == 2) {

                    val core = composer as ComposerCore

                    if (core.isSkipping()) {

                        core.skipToGroupEnd()

                        return Unit

                    }

                }

                SnackbarViews.snackbar(item as SnackbarMessage, null, null, 0, composer, 0)

                return Unit

            }

            10 -> {

                val composer = composerArg as Composer

                if (((changedArg as Number).toInt() and 3) == 2) {

                    val core = composer as ComposerCore

                    if (core.isSkipping()) {

                        core.skipToGroupEnd()

                        return Unit

                    }

                }

                // Back button whose click callback closes over the NavHandle payload.
                val backButtons = BackButtons.INSTANCE

                val core = composer as ComposerCore

                core.startReplaceGroup(5004770)

                val navigator = item as NavHandle

                // The callback is rebuilt only when the navigator instance changes or nothing is
                // cached yet. A recomposition with the same NavHandle reuses the stored
                // ActionLambda.
                val changed = core.changedInstance(navigator)

                var cached = core.rememberedValue()

                if (changed || cached == empty) {

                    cached = ActionLambda(20, navigator)

                    core.updateRememberedValue(cached)

                }

                val onClick = cached as Action

                core.endGroup(false)

                backButtons.button(null, onClick, null, core, 0, 3)

                return Unit

            }

            11 -> {

                val composer = composerArg as Composer

                val intValue = (changedArg as Number).toInt()

                // Slots 11 to 13 ask shouldExecute instead of checking isSkipping. changed is true
                // unless the low two bits equal 2, and bit 0 of the mask is passed as the flags.
                val changed = (intValue and 3) != 2

                val flags = intValue and 1

                val core = composer as ComposerCore

                if (core.shouldExecute(flags, changed)) {

                    val state = item as SnapshotState

                    // state.value must be a non-null String, because it is cast to CharSequence
                    // and then to String. A blank value emits nothing, but it still opens its own
                    // replace group so the two branches stay distinguishable.
                    if (!StringUtils.isBlank(state.value as CharSequence)) {

                        core.startReplaceGroup(-327061465)

                        TextKit.text(state.value as String, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, core, 0, 0, 262142)

                    } else {

                        core.startReplaceGroup(-1548950640)

                    }

                    core.endGroup(false)

                } else {

                    core.skipToGroupEnd()

                }

                return Unit

            }

            12 -> {

                val composer = composerArg as Composer

                val intValue = (changedArg as Number).toInt()

                val changed = (intValue and 3) != 2

                val flags = intValue and 1

                val core = composer as ComposerCore

                if (core.shouldExecute(flags, changed)) {

                    // The dialog's accessibility description is read from a string resource on
                    // every execution. Only a change in its value triggers a new setter below.
                    val description = StringLookup.getString(core, R.string.m3c_dialog)

                    val dialog = item as DialogContent

                    val start = DialogInsets.START

                    val end = DialogInsets.END

                    // The dialog's own modifier is extended with the START and END insets, with
                    // zero for the other two values.
                    val modifier = androidx.compose.foundation.layout.d_2.o(dialog.modifier as Modifier, start, 0.0f, end,
                            0.0f, 10)

                    val descriptionChanged = core.changed(description)

                    var cached = core.rememberedValue()

                    // The semantics setter is rebuilt only when the description changes or nothing
                    // is cached, so the semantics lambda stays stable across recompositions.
                    if (descriptionChanged || cached == empty) {

                        cached = DescriptionSetter(description, 9)

                        core.updateRememberedValue(cached)

                    }

                    // The semantics are appended after the inset modifier with then, so the
                    // description applies to the same box that receives the insets.
                    @Suppress("UNCHECKED_CAST")
                    val modifier1 = modifier.then(SemanticsModifiers.semantics(modifierRoot, false, cached as Function1<Any?, Unit>))

                    // A top-start box policy, with the second argument true. The dialog content is
                    // invoked after the setters, so its children are emitted inside this box node.
                    val boxPolicy = BoxPolicies.measurePolicyFor(Alignments.TOP_START, true)

                    val hashCode = core.compoundKeyHash.hashCode()

                    val localMap = core.currentLocalMap()

                    val modifier2 = widgets.ComposeKit.materializeModifier(core, modifier1)

                    val constructor = NodeSetters.CONSTRUCTOR

                    core.startReusableNode()

                    if (core.inserting) {

                        core.createNode(constructor)

                    } else {

                        core.useNode()

                    }

                    NodeUpdater.set(core, boxPolicy, NodeSetters.SET_MEASURE_POLICY)

                    NodeUpdater.set(core, localMap, NodeSetters.SET_LOCALS)

                    val setKeyHash = NodeSetters.SET_KEY_HASH

                    if (core.inserting || core.rememberedValue() != hashCode) {

                        KeyHashUpdater.update(hashCode, core, hashCode, setKeyHash)

                    }

                    NodeUpdater.set(core, modifier2, NodeSetters.SET_MODIFIER)

                    (dialog.content as ComposableBlock).invoke(core, 0)

                    // Closes the box node. The skip branch below is taken only when shouldExecute
                    // returns false.
                    core.endGroup(true)

                } else {

                    core.skipToGroupEnd()

                }

                return Unit

            }

            13 -> {

                val composer = composerArg as Composer

                val intValue = (changedArg as Number).toInt()

                val changed = (intValue and 3) != 2

                val flags = intValue and 1

                val core = composer as ComposerCore

                if (core.shouldExecute(flags, changed)) {

                    throw NullPointerException()

                }

                core.skipToGroupEnd()

                return Unit

            }

            // Loading state: a circular progress indicator centred in a box painted with the
            // palette's background colour.
            14 -> {

                val composer = composerArg as Composer

                if (((changedArg as Number).toInt() and 3) == 2) {

                    val core = composer as ComposerCore

                    if (core.isSkipping()) {

                        core.skipToGroupEnd()

                        return Unit

                    }

                }

                val modifier = androidx.compose.foundation.layout.d_2.c(item as Modifier, 1.0f)

                val paletteLocal = PaletteLocals.PALETTE

                val core = composer as ComposerCore

                // A palette provided through the local wins. Only when none is provided is one
                // created from the factory for the resolved theme mode.
                var palette = core.consume(paletteLocal) as Palette?

                if (palette == null) {

                    val factory = core.consume(PaletteLocals.FACTORY) as PaletteFactory

                    var mode = core.consume(ThemeLocals.MODE) as ThemeMode?

                    // Without an explicit mode, fall back to the system appearance (standard in inspection mode)
                    if (mode == null) {

                        core.startReplaceGroup(1295570122)

                        val inspectionMode = core.consume(PlatformLocals.INSPECTION_MODE) as Boolean

                        core.endGroup(false)

                        // Inspection mode always resolves to STANDARD without consulting B2_2.B.
                        // Only outside inspection mode does that call choose between LIGHTS_OUT
                        // and STANDARD.
                        if (inspectionMode) {

                            mode = ThemeMode.STANDARD

                        } else if (B2_2.B(core, 1295571704, core, false)) {

                            mode = ThemeMode.LIGHTS_OUT

                        } else {

                            mode = ThemeMode.STANDARD

                        }

                    }

                    palette = factory.create(mode, core)

                }

                // The background colour comes from the resolved palette, and the shape from
                // BackgroundShapes.DEFAULT.
                val modifier1 = androidx.compose.foundation.a_2.b(modifier, palette.background, BackgroundShapes.DEFAULT)

                val boxPolicy = BoxPolicies.measurePolicyFor(Alignments.CENTER, false)

                val hashCode = core.compoundKeyHash.hashCode()

                val localMap = core.currentLocalMap()

                val modifier2 = widgets.ComposeKit.materializeModifier(composer, modifier1)

                val constructor = NodeSetters.CONSTRUCTOR

                core.startReusableNode()

                if (core.inserting) {

                    core.createNode(constructor)

                } else {

                    core.useNode()

                }

                NodeUpdater.set(composer, boxPolicy, NodeSetters.SET_MEASURE_POLICY)

                NodeUpdater.set(composer, localMap, NodeSetters.SET_LOCALS)

                val setKeyHash = NodeSetters.SET_KEY_HASH

                if (core.inserting || core.rememberedValue() != hashCode) {

                    KeyHashUpdater.update(hashCode, core, hashCode, setKeyHash)

                }

                NodeUpdater.set(composer, modifier2, NodeSetters.SET_MODIFIER)

                // The indicator is emitted inside the box node, so the centred box policy
                // positions it.
                ProgressIndicators.circular(null, 0L, 0.0f, 0L, 0, 0.0f, composer, 0, 63)

                core.endGroup(true)

                return Unit

            }

            15 -> {

                val composer = composerArg as Composer

                if (((changedArg as Number).toInt() and 3) == 2) {

                    val core = composer as ComposerCore

                    if (core.isSkipping()) {

                        core.skipToGroupEnd()

                        return Unit

                    }

                }

                // Renders the card model; the skip check above is the only logic in this slot.
                CardViews.card(item as CardModel, composer, 0)

                return Unit

            }

            16 -> {

                val composer = composerArg as Composer

                if (((changedArg as Number).toInt() and 3) == 2) {

                    val core = composer as ComposerCore

                    if (core.isSkipping()) {

                        core.skipToGroupEnd()

                        return Unit

                    }

                }

                val subtitle = (item as ItemModel).subtitle

                // A null subtitle emits nothing, leaving this slot with no children.
                if (subtitle != null) {

                    TextKit.text(subtitle, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 262142)

                }

                return Unit

            }

            else -> {

                val composer = composerArg as Composer

                if (((changedArg as Number).toInt() and 3) == 2) {

                    val core = composer as ComposerCore

                    if (core.isSkipping()) {

                        core.skipToGroupEnd()

                        return Unit

                    }

                }

                // Title text using the text theme's body style. The theme comes from the local if
                // provided, or otherwise from the factory, with the same mode resolution as slot
                // 14.
                val title = (item as TitleModel).title

                val textThemeLocal = TextThemeLocals.TEXT_THEME

                val core = composer as ComposerCore

                var textTheme = core.consume(textThemeLocal) as TextTheme?

                if (textTheme == null) {

                    val factory = core.consume(TextThemeLocals.FACTORY) as TextThemeFactory

                    var mode = core.consume(ThemeLocals.MODE) as ThemeMode?

                    // Without an explicit mode, fall back to the system appearance (standard in inspection mode)
                    if (mode == null) {

                        core.startReplaceGroup(1295570122)

                        val inspectionMode = core.consume(PlatformLocals.INSPECTION_MODE) as Boolean

                        core.endGroup(false)

                        if (inspectionMode) {

                            mode = ThemeMode.STANDARD

                        } else if (B2_2.B(core, 1295571704, core, false)) {

                            mode = ThemeMode.LIGHTS_OUT

                        } else {

                            mode = ThemeMode.STANDARD

                        }

                    }

                    textTheme = factory.create(mode, core)

                }

                // Unlike the other text calls here, this one passes a style argument, taken from
                // textTheme.bodyStyle.
                TextKit.text(title, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textTheme.bodyStyle,
                        composer, 0, 0, 131070)

                return Unit

            }

        }

    }

}
