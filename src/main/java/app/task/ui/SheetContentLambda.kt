package app.task.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalInspectionMode
import app.reference.ComponentMethodReference
import app.ui.theme.LocalAppTheme
import app.ui.theme.LocalThemeFactory
import app.ui.theme.LocalThemeMode
import app.theme.ThemeMode
import kotlin.reflect.KFunction

/** Bottom sheet content and the schedule controls list item; [selector] picks the body. */
class SheetContentLambda(
    val component: TaskComponent,
    val state: State<TaskState>,
    val selector: Int,
) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Selector 0 draws the task title above the task details in a column. Any other selector
        // draws the pause and resume controls.
        when (selector) {
            0 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f)
                    val measurePolicy = columnMeasurePolicy(r2.n_2.c, i3.c_2.E0, composer, 0)
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = composer.materializeModifier(modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
                    val title = state.value.task.title
                    val titleWidth = androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f)
                    val padding = 16f
                    val titleModifier =
                        androidx.compose.foundation.layout.c_2.o(titleWidth, padding, 0.0f, padding, padding, 2)
                    // A theme from the composition wins. Otherwise one is built by the theme
                    // factory, using the mode from the composition or, if that is absent, the mode
                    // derived below.
                    var theme = composer.consume(LocalAppTheme)
                    if (theme == null) {
                        val themeFactory = composer.consume(LocalThemeFactory)
                        var themeMode = composer.consume(LocalThemeMode)
                        if (themeMode == null) {
                            // Each branch reads in its own replace group, so the slot table stays
                            // aligned when the branch taken changes.
                            composer.startReplaceGroup(1295570122)
                            val inspectionMode = composer.consume(LocalInspectionMode)
                            composer.endReplaceGroup()
                            // Previews always get STANDARD. At runtime a dark system theme maps to
                            // LIGHTS_OUT and a light one to STANDARD.
                            themeMode = if (inspectionMode) {
                                ThemeMode.STANDARD
                            } else {
                                composer.startReplaceGroup(1295571704)
                                val darkTheme = isSystemInDarkTheme(composer, 0)
                                composer.endReplaceGroup()
                                if (darkTheme) ThemeMode.LIGHTS_OUT else ThemeMode.STANDARD
                            }
                        }
                        theme = themeFactory.create(themeMode, composer)
                    }
                    val titleStyle = theme.titleStyle
                    S2.e5_2.d(
                        title, titleModifier, 0L, null, 0L, null, W3.y_2.z0, null, 0L, null, d4.k_2(3), 0L, 2,
                        false, 2, 0, null, titleStyle, composer, 1572912, 24960, 109500
                    )
                    val contentWidth = androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f)
                    // A layout weight must be positive. 1.0 passes, and the coerce caps any weight
                    // at Float.MAX_VALUE.
                    require(1.0f > 0.0) { "invalid weight; must be greater than zero" }
                    val contentModifier =
                        contentWidth.then(LayoutWeightElement(false, 1.0f.coerceAtMost(Float.MAX_VALUE)))
                    TaskDetails(component, contentModifier, composer, 0)
                    // Closes the column node, so the title and the details must both be emitted
                    // before this.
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
                    // Reading state.value here makes a status change recompose this body.
                    val status = state.value.task.status
                    composer.startReplaceGroup(5004770)
                    val component = component
                    // The method reference is remembered and rebuilt only when the component
                    // instance changes. This keeps the callback stable across recompositions.
                    val pauseKeyChanged = composer.changedInstance(component)
                    var pauseReference = composer.rememberedValue()
                    val empty = Composer.Empty
                    // Composer.Empty means nothing has been stored in this slot yet.
                    if (pauseKeyChanged || pauseReference === empty) {
                        pauseReference = ComponentMethodReference(
                            0, component, TaskComponent::class.java, "onPauseClick", "onPauseClick()V", 0, 9
                        )
                        composer.updateRememberedValue(pauseReference)
                    }
                    val onPauseClick = pauseReference as KFunction<*>
                    composer.endReplaceGroup()
                    val onPause = onPauseClick as () -> Unit
                    // The resume reference follows the same rule in its own group, so the two
                    // remembered values never share a slot.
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
                    TaskScheduleControls(
                        status,
                        onPause,
                        onResumeClick as () -> Unit,
                        androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f),
                        composer,
                        3072
                    )
                }
                return Unit
            }
        }
    }
}
