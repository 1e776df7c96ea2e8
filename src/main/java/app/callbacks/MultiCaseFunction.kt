/*
 * Implements one function object holding three captured values and a case number, used as several
 * unrelated callbacks. Case 0 is a mapping step over range items that swaps in a merged style for
 * a span following the captured range. Case 1 builds that style from up to three level styles and
 * runs case 0 over a target's source. Case 2 launches an animation, case 3 places a child at the
 * scroll offset, cases 4 and 5 register and prune saved state registries, and the default looks up
 * or creates a scope definition.
 */
package app.callbacks

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.DisposableEffectScope
import app.container.DefinitionContainer
import app.definitions.DefinitionEntry
import app.definitions.ScopeDefinition
import app.effects.DisposeAction
import app.layout.MeasureContext
import app.layout.PlaceableItem
import app.layout.PlacementContext
import app.lookup.ContainerLookup
import app.runtime.FloatValueHolder
import app.saveable.RegistryDisposer
import app.saveable.SavedStateHolder
import app.saveable.StateRegistry
import app.scroll.ScrollNode
import app.text.RangeItem
import app.text.SpanAttributes
import app.text.StyleSource
import app.tracking.KeyTracker
import app.ui.compose2.AnimatableValueState
import app.ui.compose2.AnimateToLambda
import app.ui.compose2.FinishLambda
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Several callbacks sharing one class; caseId selects the behaviour.
class MultiCaseFunction(val arg0: Any?, val arg1: Any?, val arg2: Any?, val caseId: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        return when (caseId) {
            0 -> {
                val range = p1 as RangeItem
                // The BooleanRef lives as long as this instance, so its value carries from one
                // mapped element to the next.
                val sameAsPrevious = arg0 as Ref.BooleanRef
                val previous = arg1 as RangeItem
                // a style range right after an identical one gets the merged style
                val result = if (sameAsPrevious.element && range.item is SpanAttributes) {
                    if (range.start == previous.start && range.end == previous.end) {
                        // A null captured style falls back to an empty SpanAttributes; the
                        // original start and end are kept.
                        RangeItem(arg2 as SpanAttributes? ?: SpanAttributes(), range.start, range.end)
                    } else {
                        range
                    }
                } else {
                    range
                }
                // The flag becomes true only when this element equals the captured range, so the
                // substitution applies to the element that follows it. For example, a captured
                // link followed by a span with the same bounds gives that span the merged style.
                sameAsPrevious.element = previous == range
                result
            }
            1 -> {
                val target = p1 as StyleTransformTarget
                val range = arg1 as RangeItem
                val link = range.item
                val base = (link as StyleSource).styles()?.style
                val levels = (arg2 as SpanLevels).levels
                // Bit 1 of the level mask selects styleForBit1, bit 2 selects styleForBit2 and bit
                // 4 selects styleForBit4. Each selected style is merged over the chain built so
                // far, starting from the base style. With bits 1 and 4 set, the chain is the base,
                // then styleForBit1, then styleForBit4, and styleForBit2 is skipped.
                var merged = if ((levels.bits() and 1) != 0) link.styles()?.styleForBit1 else null
                arg0 as StyleResolver
                if (base != null) {
                    merged = base.merge(merged)
                }
                var second = if ((levels.bits() and 2) != 0) link.styles()?.styleForBit2 else null
                if (merged != null) {
                    second = merged.merge(second)
                }
                val third = if ((levels.bits() and 4) != 0) link.styles()?.styleForBit4 else null
                val combined = if (second != null) second.merge(third) else third
                // The nested case 0 instance captures this range and the combined style, and gets
                // a fresh flag, so every run of this branch starts unset.
                target.result = target.source.map(MultiCaseFunction(Ref.BooleanRef(), range, combined, 0))
                Unit
            }
            2 -> {
                val value = p1 as Float
                val state = arg1 as AnimatableValueState
                (arg0 as CoroutineScope).launch(block = AnimateToLambda(state, value, null))
                    .invokeOnCompletion(FinishLambda(state, arg2 as Function0<*>, 1))
                Unit
            }
            3 -> {
                val placement = p1 as PlacementContext
                // In lookahead the offset comes from the scroll state's mapper applied to the raw
                // value holder; otherwise the current offset is used.
                val lookahead = (arg0 as MeasureContext).inLookahead()
                val node = arg1 as ScrollNode
                val offset = if (lookahead) {
                    node.scrollState.mapper().map((node.scrollState.valueState as FloatValueHolder).value)
                } else {
                    node.scrollState.currentOffset()
                }
                val orientation = node.orientation
                // Only the scrolled axis gets the offset, and the other coordinate stays 0. Both
                // are rounded to whole pixels, so 12.5 becomes 13.
                val x = if (orientation == Orientation.Horizontal) offset else 0.0f
                val y = if (orientation != Orientation.Vertical) 0.0f else offset
                // motionFrame is set only for this single placeAt call and cleared right after it.
                placement.motionFrame = true
                placement.placeAt(arg2 as PlaceableItem, x.roundToInt(), y.roundToInt(), 0.0f)
                placement.motionFrame = false
                Unit
            }
            4 -> {
                p1 as DisposableEffectScope
                val holder = arg0 as SavedStateHolder
                val key = arg1
                // Using a key whose registry is still held throws. Otherwise any earlier saved
                // state for the key is dropped, the new registry is stored, and a RegistryDisposer
                // for holder, key and registry is returned.
                if (holder.registries.containsKey(key)) {
                    throw IllegalArgumentException("Key $key was used multiple times ")
                }
                holder.savedStates.remove(key)
                val registry = arg2 as StateRegistry
                holder.registries.put(key, registry)
                RegistryDisposer(holder, key, registry, 0)
            }
            5 -> {
                p1 as DisposableEffectScope
                val tracker = arg0 as KeyTracker
                val iterator = tracker.keys.iterator()
                var current: HashSet<Any?>
                // drop the saved state of every key that is no longer present
                while (true) {
                    val hasNext = iterator.hasNext()
                    current = arg1 as HashSet<Any?>
                    if (!hasNext) {
                        break
                    }
                    val key = iterator.next()
                    if (!current.contains(key)) {
                        (arg2 as SavedStateHolder).removeState(key)
                    }
                }
                tracker.keys = current
                DisposeAction(1)
            }
            else -> {
                val container = p1 as DefinitionContainer
                // A non-null lookup result is used; only otherwise is the factory called, and its
                // result must be a ScopeDefinition.
                val found = (arg0 as ContainerLookup).invoke(container) as ScopeDefinition?
                DefinitionEntry(
                    found ?: (arg1 as Function0<*>).invoke() as ScopeDefinition,
                    arg2 as Function2<*, *, *>
                )
            }
        }
    }
}
