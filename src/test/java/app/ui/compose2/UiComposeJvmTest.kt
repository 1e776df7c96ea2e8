/*
 * Runs UI pieces on the plain JVM: suspend helpers under runBlocking and composables in an
 * ImageComposeScene rendered off screen. Scene tests walk the unmerged semantics tree depth first,
 * parent before children, so collected texts come out in tree order, and they close the scene in
 * finally. Coroutine tests yield so that a launched coroutine reaches its suspension point before
 * the test drives it, then join to wait for it to end.
 */
package app.ui.compose2

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Density
import app.ui.LazyItemContent
import app.ui.animation.fadeAnimation
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import pellevo.WebSearchResult

class UiComposeJvmTest {

    @Test
    fun hiddenFadeSnapsToFullAlpha() = runBlocking {
        val alpha = Animatable(0f)
        // Starting from 0f, a false state leaves alpha at 1f by the time fadeAnimation returns, so
        // the check can follow at once.
        fadeAnimation(mutableStateOf(false), alpha)
        assertEquals(1f, alpha.value)
    }

    @Test
    fun interactionsAreTrackedUntilTheirEnd() = runBlocking {
        val items = SnapshotStateList<Any>()
        val sink = SurveyEventSink(items, 0)
        val press = PressInteraction.Press(Offset.Zero)
        val focus = FocusInteraction.Focus()
        sink.emit(press)
        sink.emit(focus)
        // The release removes its press from the list while the focus, never ended, stays; the
        // list holds only interactions still in progress.
        sink.emit(PressInteraction.Release(press))
        assertEquals(listOf<Any>(focus), items.toList())
    }

    @Test
    fun snackbarActionResumesTheWaiter() = runBlocking {
        var result: ActionResult? = null
        var handler: ActionHandler? = null
        val job = launch { result = suspendCancellableCoroutine { handler = ActionHandler(it) } }
        // Lets the launched coroutine run until it suspends, so handler is assigned before it is
        // read with !!.
        yield()
        // The call with 1 resumes the suspended coroutine, whose result is ActionPerformed once
        // join returns.
        assertEquals(Unit, DismissAction(handler!!, 1).invoke())
        job.join()
        assertEquals(ActionResult.ActionPerformed, result)
        // Once resumed, dismissing again changes nothing.
        assertEquals(true, DismissAction(handler!!, 0).invoke())
    }

    @Test
    fun webSearchRowsShowTitleAddressAndPreview() {
        val result = WebSearchResult(url = "https://a.example/x", title = "A title", preview = "Some text")
        val scene = ImageComposeScene(300, 300, Density(1f)) {
            // LazyItemContent is invoked by hand inside the items block with index 0 and a
            // one-result list, passing the item scope, the item index and the composer.
            LazyColumn { items(1) { LazyItemContent(0, listOf(result)).invoke(this, it, currentComposer, 0) } }
        }
        try {
            scene.render()
            val texts = mutableListOf<String>()
            fun walk(n: androidx.compose.ui.semantics.SemanticsNode) {
                n.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
                n.children.forEach(::walk)
            }
            walk(scene.semanticsOwners.single().unmergedRootSemanticsNode)
            assertEquals(listOf("A title", "https://a.example/x", "Some text"), texts)
        } finally {
            scene.close()
        }
    }

    @Test
    fun persistentRefreshShowsUntilReset() = runBlocking {
        val controller = RefreshController(false, true, androidx.compose.foundation.MutatorMutex())
        @Suppress("UNCHECKED_CAST")
        val poll = app.ui.compose3.PollCoroutine(controller, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?
        val job = launch { poll() }
        yield()
        assertEquals(true, controller.isLoading())
        controller.reset()
        // join returns only once the poll ends, which here follows reset; loading is false
        // afterwards.
        job.join()
        assertEquals(false, controller.isLoading())
    }

    @Test
    fun textFieldReplayShowsItsValue() {
        val scene = ImageComposeScene(300, 120, Density(1f)) {
            // Every text field argument is spelled out and the lambda is invoked with the current
            // composer, so the scene holds a field whose value is "Hello".
            FullScreenContentLambda(
                "Hello", {}, androidx.compose.ui.Modifier, true, false, androidx.compose.ui.text.TextStyle.Default,
                null, null, null, null, null, null, null, false, androidx.compose.ui.text.input.VisualTransformation.None,
                androidx.compose.foundation.text.KeyboardOptions.Default, androidx.compose.foundation.text.KeyboardActions.Default,
                true, 1, 1, null, androidx.compose.ui.graphics.RectangleShape, androidx.compose.material3.TextFieldDefaults.colors(), 0, 0, 0, 0,
            ).invoke(currentComposer, 0)
        }
        try {
            scene.render()
            val texts = mutableListOf<String>()
            fun walk(n: androidx.compose.ui.semantics.SemanticsNode) {
                // Only the EditableText property is collected, so the expected list is the field's
                // value alone.
                n.config.getOrNull(SemanticsProperties.EditableText)?.let { texts += it.text }
                n.children.forEach(::walk)
            }
            walk(scene.semanticsOwners.single().unmergedRootSemanticsNode)
            assertEquals(listOf("Hello"), texts)
        } finally {
            scene.close()
        }
    }

    @Test
    fun codeColoursFollowTheProvidedThemeMode() {
        var codeBackground: androidx.compose.ui.graphics.Color? = null
        val scene = ImageComposeScene(100, 100, Density(1f)) {
            // Only the theme mode is provided; the colour read inside takes LIGHTS_OUT from the
            // composition local.
            androidx.compose.runtime.CompositionLocalProvider(ThemeModeLocals.LocalThemeMode provides app.theme.ThemeMode.LIGHTS_OUT) {
                codeBackground = app.theme.GrokTheme.extendedColors.codeBackground()
            }
        }
        try {
            scene.render()
            // The expected colour comes from ExtendedColors built with true, so both routes must
            // agree for this mode.
            assertEquals(app.theme.ExtendedColors(true).codeBackground(), codeBackground)
        } finally {
            scene.close()
        }
    }
}
