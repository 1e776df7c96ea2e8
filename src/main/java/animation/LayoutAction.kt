/*
 * Packs one layout step into a function object whose mode picks what invoke does: place a
 * PlaceableItem in a PlacementContext, or copy a ListItem using an ItemUpdate's label and tag. The
 * ItemUpdate constructor always sets mode 3; the PlaceableItem constructor takes its mode from the
 * caller, and any mode besides 0, 1 and 2 reaches the ListItem branch.
 */
package animation

import model.ListItem
import placement.PlaceableItem
import placement.PlacementContext
import updates.ItemUpdate

import kotlin.jvm.functions.Function1

class LayoutAction : Function1<Any?, Any> {
    val mode: Int
    val payload: Any
    val value: Float

    constructor(value: Float, update: ItemUpdate) {
        this.mode = 3
        this.value = value
        this.payload = update
    }

    constructor(placeable: PlaceableItem, value: Float, mode: Int) {
        this.mode = mode
        this.payload = placeable
        this.value = value
    }

    override operator fun invoke(t: Any?): Any {
        when (mode) {
            0 -> {
                val context = t as PlacementContext
                val placeable = payload as PlaceableItem
                // The y offset is value times height, truncated toward zero: 0.5 with height 200
                // places at y 100.
                placeable.height.let { viewMeasuredHeight -> PlacementContext.placeAt(context, placeable, 0, (value * viewMeasuredHeight).toInt()) }
                return Unit
            }
            1 -> {
                val context = t as PlacementContext
                val placeable = payload as PlaceableItem
                // Same rule along x: 0.25 with width 80 places at x 20.
                placeable.width.let { viewMeasuredWidth -> PlacementContext.placeAt(context, placeable, (value * viewMeasuredWidth).toInt(), 0) }
                return Unit
            }
            2 -> {
                val context = t as PlacementContext
                // The offset is the negated floor: 3.7 gives -3 and -1.2 gives 2.
                val offset = -Math.floor(value.toDouble()).toFloat().toInt()
                context.place(payload as PlaceableItem, offset, 0, 0.0f)
                return Unit
            }
            else -> {
                val item = t as ListItem
                val update = payload as ItemUpdate
                val label = update.label
                return ListItem.copyWith(item, null, null, value, label, false, null, update.tag, 243)
            }
        }
    }
}
