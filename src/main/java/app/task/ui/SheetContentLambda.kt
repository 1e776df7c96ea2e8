/*
 * Renders two pieces of the task bottom sheet, chosen by selector, reading the captured TaskState
 * through state.value during composition so the content recomposes when that State changes.
 * Selector 0 emits a full-width column with a centred title above the task details, which take the
 * rest of the column's height. Any other selector renders the schedule controls for the task's
 * status, wiring pause and resume to the captured TaskComponent through remembered method
 * references. Both bodies skip when the flags mark the inputs unchanged and the composer is
 * skipping.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.task.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalInspectionMode
import app.reference.ComponentMethodReference
import app.ui.compose2.TypographyLocals.LocalTextStyles as LocalAppTheme
import app.ui.compose2.TypographyLocals.LocalTextStylesFactory as LocalThemeFactory
import app.ui.compose2.ThemeModeLocals.LocalThemeMode
import app.theme.ThemeMode
import kotlin.reflect.KFunction
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.unit.dp
import runtime.call

/** Bottom sheet content and the schedule controls list item; [selector] picks the body. */
class SheetContentLambda(
    val component: TaskComponent,
    val state: State<TaskState>,
    val selector: Int,
) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (selector) {
            0 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.fillMaxWidth(1.0f)
                    // Children stack from the top and align to the start edge unless they set
                    // their own alignment.
                    val measurePolicy = composer.call { columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start) }
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    // Opens the column node. The title and details emitted below become its
                    // children until endNode closes it, so this order of steps is required.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only on insertion or when it differs from the
                    // remembered value.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
                    val title = state.value.task.title
                    val titleWidth = Modifier.fillMaxWidth(1.0f)
                    val padding = 16f
                    val titleModifier =
                        titleWidth.padding(padding.dp, 0.0f.dp, padding.dp, padding.dp)
                    // Uses the provided text styles when present; otherwise it builds them from
                    // the factory for a resolved theme mode.
                    var theme = composer.consume(LocalAppTheme)
                    if (theme == null) {
                        val themeFactory = composer.consume(LocalThemeFactory)
                        var themeMode = composer.consume(LocalThemeMode)
                        // When no theme mode is provided, inspection mode gives STANDARD, a dark
                        // system theme gives LIGHTS_OUT, and a light one gives STANDARD.
                        if (themeMode == null) {
                            composer.startReplaceGroup(1295570122)
                            val inspectionMode = composer.consume(LocalInspectionMode)
                            composer.endReplaceGroup()
                            themeMode = if (inspectionMode) {
                                ThemeMode.STANDARD
                            } else {
                                composer.startReplaceGroup(1295571704)
                                // The system dark-theme check runs only outside inspection mode,
                                // inside its own replace group.
                                val darkTheme = composer.call { isSystemInDarkTheme() }
                                composer.endReplaceGroup()
                                if (darkTheme) ThemeMode.LIGHTS_OUT else ThemeMode.STANDARD
                            }
                        }
                        theme = themeFactory.create(themeMode, composer)
                    }
                    val titleStyle = theme.titleStyle
                    // The title is centred, limited to two lines and ellipsized when it overflows.
                    composer.call { Text(
                        title, titleModifier, fontWeight = androidx.compose.ui.text.font.FontWeight.Medium, textAlign = androidx.compose.ui.text.style.TextAlign.Center, overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis,
                        softWrap = false, maxLines = 2, style = titleStyle
                    ) }
                    val contentWidth = Modifier.fillMaxWidth(1.0f)
                    require(1.0f > 0.0) { "invalid weight; must be greater than zero" }
                    // A weight of 1 with fill set to false lets the details take the height left
                    // after the title without forcing them to fill it.
                    val contentModifier =
                        contentWidth.then(LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), false))
                    TaskDetails(component, contentModifier, composer, 0)
                    composer.endNode()
                }
                return Unit
            }
            else -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Reading state.value here ties this body's recomposition to changes in the
                    // task status.
                    val status = state.value.task.status
                    composer.startReplaceGroup(5004770)
                    val component = component
                    // The pause reference is rebuilt only when the component instance differs from
                    // the remembered one or nothing is remembered yet (Composer.Empty). Otherwise
                    // the same reference object is passed on across recompositions.
                    val pauseKeyChanged = composer.changedInstance(component)
                    var pauseReference = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (pauseKeyChanged || pauseReference === empty) {
                        pauseReference = ComponentMethodReference(
                            0, component, TaskComponent::class.java, "onPauseClick", "onPauseClick()V", 0, 9
                        )
                        composer.updateRememberedValue(pauseReference)
                    }
                    val onPauseClick = pauseReference as KFunction<*>
                    composer.endReplaceGroup()
                    val onPause = onPauseClick as () -> Unit
                    // Resume follows the same remember pattern in a second group that opens after
                    // the first one closes, so each keeps its own remembered slot.
                    composer.startReplaceGroup(5004770)
                    val resumeKeyChanged = composer.changedInstance(component)
                    var resumeReference = composer.rememberedValue()
                    if (resumeKeyChanged || resumeReference === empty) {
                        val reference = ComponentMethodReference(
                            0, component, TaskComponent::class.java, "onResumeClick", "onResumeClick()V", 0, 10
                        )
                        composer.updateRememberedValue(reference)
                        resumeReference = reference
                    }
                    val onResumeClick = resumeReference as KFunction<*>
                    composer.endReplaceGroup()
                    // The controls fill the width and receive the current status with the pause
                    // and resume callbacks.
                    TaskScheduleControls(
                        status,
                        onPause,
                        onResumeClick as () -> Unit,
                        Modifier.fillMaxWidth(1.0f),
                        composer,
                        3072
                    )
                }
                return Unit
            }
        }
    }
}
