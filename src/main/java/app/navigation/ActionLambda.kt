/*
 * Holds five untyped slots whose meaning depends on a selector set by one of three constructors:
 * the general one takes the selector as an argument, the back-stack one fixes it at 0 and the
 * transition one fixes it at 2. Selector 0 sets two shared flags and pops a back-stack entry.
 * Selector 1 measures a layout, stores the size and resets the tracked offset and index. Selector
 * 2 sets a graphics layer's scale, alpha and transform origin from animations or from visibility.
 * Any other selector pushes a system bar state onto a stack, applies it to the activity and
 * returns an object that carries what is needed to undo it.
 */
package app.navigation

import android.app.Activity
import app.animation.AnimationHolder
import app.animation.TransitionItem
import app.core.ComposeDestination as BackStackEntry
import androidx.compose.ui.graphics.GraphicsLayerScope as LayerScope
import androidx.compose.ui.graphics.TransformOrigin as TransformOriginValue
import app.layout.LayoutState
import app.layout.node.LayoutTarget
import app.layout.unit.SizeUtils
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope as ResumeEffectScope
import runtime.ObservableValue
import app.systembars.SystemBarController
import app.systembars.SystemBarState
import app.systembars.SystemBarStateStack
import app.systembars.SystemBarsDisposeResult
import app.systembars.SystemBarsMode
import app.systembars.state.SystemBarsOwner
import java.io.Serializable
import kotlin.jvm.internal.Ref

// Several single-argument lambdas merged into one class; the selector picks the body.
class ActionLambda : (Any?) -> Any? {
    /**
     * Fixed when the object is built; it picks the branch in invoke.
     */
    val selector: Int
    /**
     * Its type depends on the selector: a BooleanRef for 0, a LongRef for 1, a TransitionItem for
     * 2 and a SystemBarsMode otherwise.
     */
    val state: Any?
    val owner: Any?
    val enabled: Boolean
    /**
     * Holds the BackStackFilter for 0, the LayoutTarget for 1, the scale animation for 2 and the
     * owner id string otherwise.
     */
    val value: Any?
    val target: Any?

    constructor(serializable: Serializable?, o: Any?, z: Boolean, o1: Any?, o2: Any?, i: Int) {
        // The caller must pass slot types that match the chosen selector, or invoke fails on its
        // casts.
        selector = i
        state = serializable
        owner = o
        enabled = z
        value = o1
        target = o2
    }

    constructor(
        popped: Ref.BooleanRef?,
        received: Ref.BooleanRef?,
        controller: BackStackFilter?,
        saveState: Boolean,
        savedStates: ArrayDeque<*>?
    ) {
        // Stores both flag refs, the filter, the save-state flag and the saved state queue for
        // selector 0.
        selector = 0
        state = popped
        owner = received
        value = controller
        enabled = saveState
        target = savedStates
    }

    constructor(
        z: Boolean,
        item: TransitionItem?,
        origin: ObservableValue?,
        scale: AnimationHolder?,
        alpha: AnimationHolder?
    ) {
        // Stores the snap flag, the item, the origin and the two animation holders for selector 2.
        selector = 2
        enabled = z
        state = item
        owner = origin
        value = scale
        target = alpha
    }

    override fun invoke(input: Any?): Any? {
        when (selector) {
            0 -> {
                // Both flags are set before the pop, so code that reads them sees true even if the
                // pop throws.
                val entry = input as BackStackEntry
                (state as Ref.BooleanRef).element = true
                (owner as Ref.BooleanRef).element = true
                (value as BackStackFilter).popEntry(entry, enabled, target as ArrayDeque<*>)
                return Unit
            }

            1 -> {
                val z = enabled
                val layoutState = owner as LayoutState
                // The input is not used; the size comes from measuring with the enabled flag and
                // is stored in the shared ref before update gets it.
                val size = SizeUtils.toSize(layoutState.measure(z))
                (state as Ref.LongRef).element = size
                layoutState.update(value as LayoutTarget, size)
                (target as Ref.LongRef).element = 0L
                // Ends by clearing the tracked offset to 0 and the index to -1.
                layoutState.index = -1
                return Unit
            }

            2 -> {
                val scope = input as LayerScope
                val item = state as TransitionItem
                val z = enabled
                val visible = item.visible
                val holder = value as AnimationHolder
                var scaleY = 0.8f
                var alpha = 1.0f
                // When enabled is false, both scales follow the scale animation's current value.
                // When it is true, the values snap: a visible item gets scale 1 and alpha 1, and a
                // hidden one gets scale 0.8 and alpha 0.
                scope.scaleX = if (!z) {
                    (holder.currentValue.value as Number).toFloat()
                } else if (visible.value) {
                    1.0f
                } else {
                    0.8f
                }
                if (!z) {
                    scaleY = (holder.currentValue.value as Number).toFloat()
                } else if (visible.value) {
                    scaleY = 1.0f
                }
                scope.scaleY = scaleY
                if (!z) {
                    // Alpha follows the second animation only when enabled is false.
                    alpha = ((target as AnimationHolder).currentValue.value as Number).toFloat()
                } else if (!visible.value) {
                    alpha = 0.0f
                }
                scope.alpha = alpha
                scope.transformOrigin = ((owner as ObservableValue).value as TransformOriginValue)
                return Unit
            }

            else -> {
                val scope = input as ResumeEffectScope
                val ordinal = (state as SystemBarsMode).ordinal
                val ownerId = value as String
                val stack = owner as SystemBarStateStack
                val z = enabled
                val barState: SystemBarState
                // Mode ordinal 1 pushes a state with both flags true, ordinal 0 copies isLight
                // from the top of the stack, and any other ordinal throws; both allowed modes
                // reject the owner id TransientOwnerId.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw NoWhenBranchMatchedException()
                    }
                    if (ownerId == "TransientOwnerId") {
                        throw IllegalStateException("Transient system bars owner not allowed when using SystemBarStateStack")
                    }
                    barState = SystemBarState(ownerId, true, true)
                    stack.states.add(barState)
                } else {
                    if (ownerId == "TransientOwnerId") {
                        throw IllegalStateException("Transient system bars owner not allowed when using SystemBarStateStack")
                    }
                    val states = stack.states
                    val last = states.lastOrNull()
                    // Without an earlier entry, start from the default state.
                    val previous = last ?: SystemBarState(z)
                    barState = SystemBarState(ownerId, true, previous.isLight)
                    states.add(barState)
                }
                // The new state is pushed and the current owner recorded before the state is
                // applied to the activity.
                SystemBarsOwner.current = ownerId
                val activity = target as Activity
                SystemBarController.applyState(barState, activity)
                // The returned result gets the scope, stack, owner id, flag and activity, which it
                // needs to undo this push later.
                return SystemBarsDisposeResult(scope, stack, ownerId, z, activity)
            }
        }
    }
}
