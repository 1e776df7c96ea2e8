/*
 * A no-argument action whose variant decides what to do with three untyped arguments, each cast to
 * the type its branch expects. Depending on the variant, it handles a clicked link annotation,
 * runs a toggle callback or sends an event, hides a sheet, or forwards to AppIdentityInjector. It
 * can also update a child entry map, build list or grid item providers, or compute a rect to bring
 * into view. Branches that act return Unit; the others return what they build or compute, which
 * may be null.
 */
package app.callbacks

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.unit.IntSize
import app.bounds.BoundsProvider
import app.checks.preconditionFailed
import app.grid.ItemContentProvider
import app.lazy.KeyIndexMap
import app.list.ListContent
import app.list.ListItemProvider
import app.list.ListItemScope
import app.list.ListState
import app.material.SheetController
import app.material.SheetPosition
import app.node.NodeCoordinates
import app.panel.DefaultEvent
import app.panel.EventSink
import app.panel.ToggleHost
import app.platform.ContextUriHandler
import app.scroll.ViewportNode
import app.stack.ChildEntry
import app.transitions.shouldRemove
import io.intercom.android.sdk.AppIdentityInjector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SwitchedAction(
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val variant: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (variant) {
            0 -> {
                val uriHandler = arg3 as ContextUriHandler
                val link = (arg2 as AnnotatedString.Range<*>).item as LinkAnnotation
                // URL links prefer their interaction listener. Only when there is none is a VIEW
                // intent started from the handler's context.
                if (link is LinkAnnotation.Url) {
                    val listener = link.linkInteractionListener
                    if (listener != null) {
                        listener.onClick(link)
                    } else {
                        try {
                            val str = link.url
                            // ActivityNotFoundException is rethrown as IllegalArgumentException so
                            // the outer catch absorbs it. Other exceptions from startActivity
                            // still propagate.
                            try {
                                uriHandler.context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(str)))
                            } catch (e: ActivityNotFoundException) {
                                throw IllegalArgumentException("Can't open $str.", e)
                            }
                        } catch (e: IllegalArgumentException) {
                            // the link can't be opened; nothing else to do
                        }
                    }
                } else if (link is LinkAnnotation.Clickable) {
                    // Clickable links do nothing without a listener. Any other annotation type is
                    // ignored.
                    val listener = link.linkInteractionListener
                    if (listener != null) {
                        listener.onClick(link)
                    }
                }
                Unit
            }
            1 -> {
                // When the toggle is enabled, the arg2 callback runs; otherwise DefaultEvent is
                // sent to the sink instead.
                if ((arg1 as ToggleHost).toggle.enabled) {
                    (arg2 as () -> Any?).invoke()
                } else {
                    (arg3 as EventSink).send(DefaultEvent)
                }
                Unit
            }
            2 -> {
                val controller = arg1 as SheetController
                // The sheet is hidden only if the drag state allows moving to Hidden. onHidden
                // runs when the launched job completes, even by cancellation, and never runs when
                // hiding is not allowed.
                if (controller.dragState.canChangeTo(SheetPosition.Hidden)) {
                    val job = (arg2 as CoroutineScope).launch { controller.hide() }
                    val onHidden = arg3 as () -> Any?
                    job.invokeOnCompletion { onHidden() }
                }
                Unit
            }
            // Variants 3 and 4 pass their arguments straight through and return the call's result.
            3 -> AppIdentityInjector.c(arg1 as String, arg2 as String, arg3 as Application)
            4 -> AppIdentityInjector.b(arg1 as String, arg2 as AppIdentityInjector, arg3 as Application)
            5 -> {
                val childEntry = arg1 as ChildEntry
                // The entry's mode decides between dropping the key and storing a copy whose
                // fourth constructor argument is null. Both paths assign a new map, so the state
                // always receives a new value.
                val remove = shouldRemove(childEntry.mode)
                val entries = arg3 as MutableState<Map<Any?, ChildEntry>>
                val key = arg2
                if (remove) {
                    entries.value = entries.value - key
                } else {
                    entries.value = entries.value +
                        Pair(key, ChildEntry(childEntry.child, childEntry.mode, childEntry.transitionState, null))
                }
                Unit
            }
            6 -> {
                val content = (arg1 as State<*>).value as ListContent
                val listState = arg2 as ListState
                // The key map is built from the scroll position's nearest range and the content
                // read from the arg1 state at call time.
                val keyIndexMap = KeyIndexMap(listState.scrollPosition.nearestRange.value, content)
                ListItemProvider(listState, content, arg3 as ListItemScope, keyIndexMap)
            }
            // The two states' current values are cast to a three-argument and a one-argument
            // function. The arg3 result is truncated to Int.
            7 -> ItemContentProvider(
                (arg1 as MutableState<*>).value as Function3<*, *, *, *>,
                (arg2 as MutableState<*>).value as Function1<*, *>,
                ((arg3 as () -> Any?).invoke() as Number).toInt()
            )
            else -> {
                val coordinates = arg2 as NodeCoordinates
                val boundsProvider = arg3 as BoundsProvider
                val viewportNode = arg1 as ViewportNode
                // rectFor may return null, which this branch returns unchanged.
                val rect = ViewportNode.rectFor(viewportNode, coordinates, boundsProvider)
                if (rect != null) {
                    val scroller = viewportNode.scroller
                    // A zero viewport size is treated as use before placement and reported through
                    // preconditionFailed before the offset is computed.
                    if (scroller.viewportSize == IntSize.Zero) {
                        preconditionFailed("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // Shift the rect back by the scroll offset needed to bring it into view
                    rect.translate(-scroller.scrollOffsetFor(scroller.viewportSize, rect))
                } else {
                    null
                }
            }
        }
    }
}
