/*
 * Bundles seventeen two-argument callbacks into one Function2. The kind fixed at construction
 * selects a branch of invoke, and any kind outside 0 to 15 falls to the last branch. Each branch
 * casts p1, p2 and the single captured payload to its own types, so a payload that does not match
 * its kind fails at the cast when the callback is called. No branch keeps state of its own.
 * Anything that outlives a call lives in the payload, such as the LongRef written by kind 4 or the
 * int state set by kind 12.
 */
package app.callbacks

import analytics.AnalyticsEventEnqueuer
import actions.ActionLambda
import android.content.Context
import android.graphics.RectF
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import async.Launchers
import auth.LogoutHint
import bindings.ToggleBinding
import common.ChildList
import common.NavigationState
import comparators.RectMatcher
import components.Child
import components.ScreenContext
import corners.CornerShapeSpec
import corners.Corners
import dialogs.DialogHost
import drawing.RectConversions
import editor.EditorDialogs
import editor.EditorState
import editor.PositionedItem
import editor.SelectionChecks
import editor.SelectionRegistry
import factories.MediaScreenFactory
import fields.FieldItem
import fields.FieldScope
import fields.FieldStyle
import gallery.GalleryNode
import gallery.GalleryTapAction
import geometry.Point
import graphicsblocks.LayerBlock
import ids.IdsProvider
import inject.InstanceProvider
import instances.InstanceHolder
import keys.IndexKeys
import keys.ItemKeys
import kotlin.jvm.internal.Ref
import layout.Coordinates
import media.FrameSize
import media.MediaPlayback
import media.PlaybackEvents
import mediaviewer.MediaScreenComponent
import model.MediaItem
import playback.PlaybackEngine
import pointer.PointerChange
import providers.LazyProvider
import runtime.IntHolder
import runtime.IntStateImpl
import runtime.MutableValue
import runtime.MutationPolicy
import runtime.SavedState
import saveable.SaveScope
import saveable.StateSaver
import app.common.AppScope
import screens.Page
import snapshots.SnapshotValue
import stacks.PagerHost
import state.FieldColors
import surfaces.SurfaceRegistry
import text.AnnotatedText
import text.LayoutResult
import text.TextRegion
import functions.Supplier
import toggles.ToggleGroup
import video.VideoState

/**
 * kind is read on every call and never changes; payload is the one captured value, reinterpreted
 * by whichever branch kind selects.
 */
class SwitchFunction(
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? =
        when (kind) {
            0 -> {
                p1 as SaveScope
                val value = p2 as Long
                // Passes the long through unchanged when the registry accepts it and yields null
                // otherwise; the SaveScope argument is only type-checked.
                if (!SelectionChecks.isSelectable(payload as SelectionRegistry, value)) null else value
            }
            1 -> {
                // Only the packed form of the point reaches the handler; unlike kind 4, this
                // branch does not consume the pointer change.
                p1 as PointerChange
                (payload as OffsetHandler).handle((p2 as Point).packed)
                Unit
            }
            2 -> {
                val selected = p2 as Boolean
                for (binding in (payload as ToggleGroup).toggles as Set<ToggleBinding>) {
                    // Новое значение — инверсия текущего, если selected == true
                    val value = selected != (binding.accessor.getter.get(p1) == true)
                    // With selected false the expression equals the current value, so each binding
                    // is rewritten unchanged; a null current value counts as false and is stored
                    // as false.
                    binding.accessor.set(p1, value)
                }
                Unit
            }
            3 -> {
                p1 as NavigationState
                p2 as NavigationState
                // Only the first child of the current child list is inspected, and a null instance
                // skips the reset; both navigation states are only type-checked.
                val active =
                    (((payload as PagerHost).pages.current() as ChildList).children.get(0) as Child)
                        .instance() as Page?
                if (active != null) {
                    active.controller()?.setCallback(null)
                }
                Unit
            }
            4 -> {
                val change = p1 as PointerChange
                val offset = p2 as Point
                // The branch returns Unit, so the packed offset stored in the shared LongRef is
                // how the caller reads the result.
                change.consume()
                (payload as Ref.LongRef).element = offset.packed
                Unit
            }
            5 -> {
                val dialog = p1 as DialogHost
                val context = p2 as Context
                val actions = payload as EditorState
                // selection() may be null, and then both the text and the region arguments passed
                // to the dialog are null.
                val editor = actions.selection()
                EditorDialogs.show(
                    dialog,
                    context,
                    false,
                    editor?.first as AnnotatedText?,
                    editor?.second as TextRegion?,
                    actions.dismissAction,
                    ActionLambda(12, actions, context),
                )
                Unit
            }
            6 -> {
                val newOffset = (p1 as PositionedItem).coordinates()
                val oldOffset = (p2 as PositionedItem).coordinates()
                val ctx = payload as Coordinates
                // A missing coordinate becomes 0L, which decodes to 0f on both axes, so such items
                // sort as if placed at the origin.
                val decodedNew = if (newOffset != null) ctx.positionOf(newOffset, 0L) else 0L
                val decodedOld = if (oldOffset != null) ctx.positionOf(oldOffset, 0L) else 0L
                // Младшие 32 бита — y, старшие — x
                val newBits = (decodedNew and 0xffffffffL).toInt()
                val oldBits = (decodedOld and 0xffffffffL).toInt()
                // Example: a new y of 10f, an old y of 10f, a new x of 5f and an old x of 8f give
                // compareValues(5f, 8f), which is negative, so the new item orders first.
                if (Float.fromBits(newBits) == Float.fromBits(oldBits)) {
                    compareValues(Float.fromBits((decodedNew shr 32).toInt()), Float.fromBits((decodedOld shr 32).toInt()))
                } else {
                    compareValues(Float.fromBits(newBits), Float.fromBits(oldBits))
                }
            }
            7 -> {
                p1 as PointerChange
                val result = p2 as Point
                val node = payload as GalleryNode
                Launchers.launchDefault(
                    node.coroutineScope(),
                    null,
                    null,
                    GalleryTapAction(node, result, null),
                    3,
                )
                Unit
            }
            8 -> {
                // Both styles are ignored, and the captured colors are returned as they are.
                p1 as FieldStyle
                p2 as FieldStyle
                payload as FieldColors
            }
            9 -> {
                val a = RectConversions.toBounds(p1 as RectF)
                val b = RectConversions.toBounds(p2 as RectF)
                // A matcher kind of 6 tests whether the two bounds overlap; any other kind tests
                // whether b contains the center of a.
                when ((payload as RectMatcher).kind) {
                    6 -> a.overlaps(b)
                    else -> b.contains(a.center())
                }
            }
            10 -> {
                val key = p1 as SaveScope
                val values = p2 as MutableValue
                // Only SnapshotValue is accepted because its policy() is needed to build
                // SavedState; any other implementation throws.
                if (values !is SnapshotValue) {
                    throw IllegalArgumentException("If you use a custom MutableState implementation you have to write a custom Saver and pass it as a saver param to rememberSaveable()")
                }
                val saved = (payload as StateSaver).save(key, values.value)
                // A null from the saver means nothing was saved, and the branch then returns null
                // instead of a SavedState.
                if (saved != null) {
                    SavedState(saved, values.policy() as MutationPolicy<Any?>)
                } else {
                    null
                }
            }
            11 -> {
                val player = p1 as MediaPlayback
                val events = p2 as PlaybackEvents
                val flags = events.flags
                val sizeChanged = flags.bits.get(25)
                val binding = payload as VideoState
                if (sizeChanged) {
                    val engine = player as PlaybackEngine
                    // verifyThread runs before each read of engine fields, in both the size check
                    // and the volume check.
                    engine.verifyThread()
                    if (engine.frameSize != FrameSize.EMPTY && engine.playbackState() != 1) {
                        binding.videoSize.value = VideoState.measureVideoSize(binding.player)
                    }
                }
                if (flags.bits.get(26)) {
                    // This branch can only clear awaitingFirstFrame; it never sets it back to
                    // true.
                    binding.awaitingFirstFrame.value = false
                }
                if (events.containsAny(22, 30)) {
                    val engine = player as PlaybackEngine
                    engine.verifyThread()
                    // muted is true only for a volume of exactly 0.0f, and any other volume clears
                    // it.
                    binding.muted.value = engine.volume == 0.0f
                }
                Unit
            }
            12 -> {
                p1 as FieldScope
                val layoutResult = p2 as Supplier<*>
                // Without a layout result the stored line count is 1.
                val result = layoutResult.invoke() as LayoutResult?
                val lineCount = if (result != null) result.paragraphs.lineCount else 1
                ((payload as IntHolder) as IntStateImpl).setIntValue(lineCount)
                Unit
            }
            13 -> {
                val index = p1 as Int
                // The item is unused; only the index goes to keyAt, with 0 as the first argument.
                p2 as FieldItem
                (payload as IndexKeys).keyAt(0, index)
            }
            14 -> {
                val index = p1 as Int
                // Unlike kind 13, the item is passed to the key lookup along with the index.
                val item = p2 as FieldItem
                (payload as ItemKeys).keyFor(0, index, item)
            }
            15 -> {
                val modifier = p1 as Modifier
                // Returns the modifier extended with a graphics layer whose block captures the
                // shape spec and the corners.
                val corners = p2 as Corners
                modifier.graphicsLayer(LayerBlock(22, payload as CornerShapeSpec, corners))
            }
            else -> {
                val media = p1 as MediaItem
                val context = p2 as ScreenContext
                // Resolves five dependencies from the factory graph's providers, each through its
                // own provider type, and builds a new MediaScreenComponent on every call.
                val providers = (payload as MediaScreenFactory).graph.providers
                val surfaceRegistry = (providers.surfaceRegistry as InstanceProvider<*>).get() as SurfaceRegistry
                val analyticsEventEnqueuer =
                    (providers.analyticsEventEnqueuer as InstanceProvider<*>).get() as AnalyticsEventEnqueuer
                // appScope comes from a lazy provider, may be null, and is passed on as it is.
                val appScope = (providers.appScope as LazyProvider<*>).get() as AppScope?
                val idsProvider = (providers.idsProvider as InstanceProvider<*>).get() as IdsProvider
                val logoutHint = (providers.logoutHint as InstanceHolder<*>).instance as LogoutHint
                MediaScreenComponent(
                    context,
                    media,
                    surfaceRegistry,
                    analyticsEventEnqueuer,
                    appScope,
                    idsProvider,
                    logoutHint,
                )
            }
        }
}
