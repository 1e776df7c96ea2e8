package app.ui

import ai.x.grok.texts
import ai.x.grok.until
import ai.x.grok.main.GrokActivity
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.Dispatchers
import org.robolectric.shadows.ShadowLooper
import java.awt.AWTEvent
import java.awt.EventQueue
import java.awt.Toolkit
import java.awt.event.InvocationEvent
import java.util.WeakHashMap

/**
 * Compose posts its layout-rect bookkeeping (RectManager's dispatch, which compacts the rect list) to the AWT event thread,
 * while these scenes lay out on the main looper's thread: under load the two changed the list at once ("LayoutNode not
 * found in RectList"). The AWT event queue's tasks run on the main looper instead, so one thread drives the scenes.
 */
private val awtTasksOnTheMainLooper = Toolkit.getDefaultToolkit().systemEventQueue.push(object : EventQueue() {
    override fun dispatchEvent(event: AWTEvent) {
        if (event is InvocationEvent) Handler(Looper.getMainLooper()).post(event::dispatch) else super.dispatchEvent(event)
    }
})

/** [content] in a [width] × [height] scene composed on the main thread, with [context], its configuration and its resources. */
fun sceneOf(context: Context, width: Int = 412, height: Int = 915, content: @Composable () -> Unit) =
    awtTasksOnTheMainLooper.let { ImageComposeScene(width, height, Density(1f), coroutineContext = Dispatchers.Main.immediate) {
        CompositionLocalProvider(LocalContext provides context, LocalConfiguration provides context.resources.configuration, LocalResources provides context.resources, content = content)
    } }

/** The app as this activity draws it, in a 412 × 915 scene composed on the main thread. */
fun GrokActivity.scene() = sceneOf(this) { Content() }

/** The scene's semantics nodes over all its owners (popups and dialogs included), unmerged, root first, depth first. */
fun ImageComposeScene.semanticsNodes(): List<SemanticsNode> {
    fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
    return semanticsOwners.flatMap { all(it.unmergedRootSemanticsNode) }
}

/** The texts the scene draws, in tree order. */
fun ImageComposeScene.texts(): List<String> = semanticsOwners.flatMap { texts(it.unmergedRootSemanticsNode) }

/** The nodes that carry a content description, in tree order. */
fun ImageComposeScene.describedNodes(): List<SemanticsNode> =
    semanticsNodes().filter { it.config.getOrNull(SemanticsProperties.ContentDescription) != null }

/** Each scene's last frame drawn by [settle]. */
private val frames = WeakHashMap<ImageComposeScene, Long>()

/** Renders ten frames 100 ms apart, running the main looper after each, so menus and dialogs finish their enter and exit animations. */
fun ImageComposeScene.settle() = repeat(10) {
    val frame = frames.getOrDefault(this, 0L) + 1
    frames[this] = frame
    render(frame * 100_000_000); ShadowLooper.idleMainLooper(); Thread.sleep(30)
}

/**
 * Settles the scene until a clickable node shows [label] or it or a child is described by it, then clicks the last such
 * node (a menu's item over the button under it) through its OnClick action, and settles.
 */
fun ImageComposeScene.click(label: String) {
    fun target() = semanticsNodes().lastOrNull { n -> SemanticsActions.OnClick in n.config &&
        (label in texts(n) || (n.children + n).any { label in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }) }
    until(label) { settle(); target() != null }
    target()!!.config[SemanticsActions.OnClick].action!!()
    settle()
}
