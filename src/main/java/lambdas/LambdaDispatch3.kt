/*
 * Picks a body by index: case 0 resolves a typeface from a span style and sets it as a span over a
 * text range, case 1 writes an owner into a snapshot and then releases it, and every other index
 * updates a transition controller and then forwards two screen states to a callback. The target
 * and arg must have the types that the chosen body casts them to.
 */
package lambdas

import android.graphics.Typeface
import android.text.Spannable
import font.FontWeight
import font.TypefaceResolver
import font.TypefaceResult
import fontcache.TypefaceHolder
import fontcache.TypefaceNode
import screen.ScreenState
import sync.OwnerWaiter
import sync.Snapshot
import text.TextSpanStyle
import textstyle.TypefaceSpan
import transition.TransitionController

// Runs one of several three-parameter lambda bodies, chosen by index.
class LambdaDispatch3(
    val index: Int,
    val target: Any?,
    val arg: Any?
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (index) {
            0 -> {
                // For case 0, p1 carries the style, and p2 and p3 give the start and end offsets
                // that are later passed to setSpan.
                val spanStyle = p1 as TextSpanStyle
                val start = p2 as Int
                val end = p3 as Int
                val family = spanStyle.fontFamily
                val weight = spanStyle.fontWeight ?: FontWeight.DEFAULT
                val width = spanStyle.fontStyle?.value ?: 0
                val style = spanStyle.fontSynthesis?.value ?: 65535
                val holder = arg as TypefaceHolder
                val cache = holder.cache
                val result = (cache.resolver as TypefaceResolver).resolve(family, weight, width, style)
                // Only a TypefaceResult carries its typeface directly; any other result is kept at
                // the head of the cache's chain, and its typeface is read from the new node.
                val typeface = if (result !is TypefaceResult) {
                    // Prepend the pending result to the chain of resolved typefaces.
                    val node = TypefaceNode(result, cache.resolvedTypefaces)
                    cache.resolvedTypefaces = node
                    node.typeface()
                } else {
                    result.value as Typeface
                }
                val span = TypefaceSpan(typeface)
                (target as Spannable).setSpan(span, start, end, 33)
                return Unit
            }
            1 -> {
                val ownerUpdater = Snapshot.ownerUpdater
                val em = arg as OwnerWaiter
                val snapshot = target as Snapshot
                // The owner is written into the snapshot before release is called with that same
                // owner.
                ownerUpdater.set(snapshot, em.owner)
                snapshot.release(em.owner)
                return Unit
            }
            else -> {
                val newState = p1 as ScreenState
                val oldState = p2 as ScreenState
                val needTransition = p3 as Boolean
                val controller = target as TransitionController
                // The flag is set before the callback runs, so the callback sees the controller
                // already in the requested transitioning state.
                controller.setTransitioning(needTransition)
                @Suppress("UNCHECKED_CAST")
                (arg as Function2<Any?, Any?, Any?>).invoke(newState, oldState)
                return Unit
            }
        }
    }
}
