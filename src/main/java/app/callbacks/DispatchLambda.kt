/*
 * Runs a one-argument callback whose behavior is picked by kind: key handling (0, 1), list
 * forwarding that looks up an item in source by index and passes it to owner, drawing a node (7),
 * removing a waiter under a lock (10), and dispatching an action event (11). owner and source are
 * cast to a different type in each case, so a mismatched pair fails with ClassCastException. The
 * List-based forwarders throw IndexOutOfBoundsException for an index outside source. Kinds 4 and
 * any unlisted value pass both the index and the item to a two-argument owner.
 */
package app.callbacks

import app.actions.ActionTarget
import app.collections.ItemList
import app.draw.Drawing
import app.drawing.DrawingScope
import app.events.ActionEvent
import app.focusnav.FocusNavigator
import app.input.InputHelpers
import app.input.KeyInput
import app.keyfilter.KeyChecks
import app.keys.KeyTypes
import app.render.DrawSource
import app.render.NodeHolder
import app.selection.SelectionController
import app.sync.WaiterList
import app.ui.UiHelpers

/**
 * Callback `(T) -> R` partagé ; `kind` choisit le cas exécuté.
 */
@Suppress("UNCHECKED_CAST")
class DispatchLambda(
    val kind: Int,
    val owner: Any?,
    val source: Any?,
) : Function1<Any?, Any?> {

    /**
     * Fixes kind 1 and swaps the roles: the FieldState becomes owner and the FocusNavigator
     * becomes source, matching the casts in kind 1.
     */
    constructor(owner: FocusNavigator, source: FieldState) : this(1, source, owner)

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val evt = (p1 as KeyInput).nativeEvent
            var result = false
            // Returns true only when the field is in the Selection handle state and the key is a
            // dismiss key. It then clears the selection with select(null); otherwise it returns
            // false.
            if ((owner as FieldState).handleState() == HandleState.Selection && KeyChecks.isDismissKey(evt)) {
                (source as SelectionController).select(null)
                result = true
            }
            result
        }
        1 -> {
            val evt = (p1 as KeyInput).nativeEvent
            val device = evt.device
            var result = false
            // 513 : source DPAD, 257 : source clavier
            if (device != null && device.supportsSource(513) &&
                !device.isVirtual && KeyTypes.equalsType(InputHelpers.eventType(evt), 2) &&
                evt.source != 257
            ) {
                // Reached only for a non-virtual device that supports source 513, an event of type
                // 2, and an event source other than 257.
                val state = source as FocusNavigator
                // Four key codes each move focus with their own direction code and return that
                // result. Code 23 shows the keyboard controller, if one exists, and always returns
                // true. Any other key returns false.
                result = when {
                    UiHelpers.isKeyCode(19, evt) -> state.moveFocus(5)
                    UiHelpers.isKeyCode(20, evt) -> state.moveFocus(6)
                    UiHelpers.isKeyCode(21, evt) -> state.moveFocus(3)
                    UiHelpers.isKeyCode(22, evt) -> state.moveFocus(4)
                    UiHelpers.isKeyCode(23, evt) -> {
                        val onCommit = (owner as FieldState).keyboardController
                        if (onCommit != null) onCommit.show()
                        true
                    }
                    else -> false
                }
            }
            result
        }
        2 -> {
            val index = (p1 as Number).toInt()
            val item = (source as List<*>)[index]
            (owner as Function1<Any?, Any?>).invoke(item)
        }
        3 -> {
            val index = (p1 as Number).toInt()
            val item = (source as List<*>)[index]
            (owner as Function1<Any?, Any?>).invoke(item)
        }
        // Unlike the one-argument forwarders, owner is a Function2 here and receives both the
        // index and the item.
        4 -> {
            val index = (p1 as Number).toInt()
            val item = (source as List<*>)[index]
            (owner as Function2<Any?, Any?, Any?>).invoke(index, item)
        }
        5 -> {
            // Reads through ItemList.get instead of List indexing; the result goes to owner
            // unchanged.
            val item = (source as ItemList).get((p1 as Number).toInt())
            (owner as Function1<Any?, Any?>).invoke(item)
        }
        6 -> {
            val index = (p1 as Number).toInt()
            val item = (source as List<*>)[index]
            (owner as Function1<Any?, Any?>).invoke(item)
        }
        7 -> {
            // Draws the holder's node into the scope at offset 0L, using the scope's packed size
            // and the node's layer.
            val evt = p1 as DrawingScope
            val reel = (source as NodeHolder).node
            val audioId = reel.layer
            val fxId = audioId ?: null
            Drawing.drawNode(evt, owner as DrawSource, reel, 0L, evt.packedSize(), fxId)
            Unit
        }
        8 -> {
            val index = (p1 as Number).toInt()
            val item = (source as List<*>)[index]
            (owner as Function1<Any?, Any?>).invoke(item)
        }
        9 -> {
            val index = (p1 as Number).toInt()
            val item = (source as List<*>)[index]
            (owner as Function1<Any?, Any?>).invoke(item)
        }
        10 -> {
            val lockOwner = owner as WaiterList
            val lock = lockOwner.lock
            // Removes source while holding the list's lock, so the change does not interleave with
            // other code that locks the same object. ArrayList.remove drops only the first equal
            // entry and does nothing if source is absent.
            synchronized(lock) { (lockOwner.waiters as ArrayList<Any?>).remove(source) }
            Unit
        }
        11 -> {
            // Wraps source in a new ActionEvent for owner and returns Unit, ignoring owner's
            // result.
            val dispatched = ActionEvent(source as ActionTarget)
            (owner as Function1<Any?, Any?>).invoke(dispatched)
            Unit
        }
        12 -> {
            val index = (p1 as Number).toInt()
            val item = (source as List<*>)[index]
            (owner as Function1<Any?, Any?>).invoke(item)
        }
        13 -> {
            val index = (p1 as Number).toInt()
            val item = (source as List<*>)[index]
            (owner as Function1<Any?, Any?>).invoke(item)
        }
        14 -> {
            // Calls owner with the item, discards its result and always returns the string
            // "image".
            val item = (source as List<*>)[(p1 as Number).toInt()]
            (owner as Function1<Any?, Any?>).invoke(item)
            "image"
        }
        else -> {
            // Any kind not listed above, including negative values, takes this index-and-item
            // forwarding path.
            val index = (p1 as Number).toInt()
            val item = (source as List<*>)[index]
            (owner as Function2<Any?, Any?, Any?>).invoke(index, item)
        }
    }
}
