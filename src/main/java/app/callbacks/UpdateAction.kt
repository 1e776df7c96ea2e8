/*
 * Combines four unrelated callbacks in one function object. The kind chooses the branch, and each
 * branch casts the untyped primary and secondary payloads to its own types. Kind 0 draws a second
 * time on a shifted, rotated canvas. Kind 1 passes an integer offset to a placement call. Kind 2
 * advances an animation by one frame and reports how much its value changed. Other kinds clamp an
 * animated value and stop the animation when it no longer moves freely.
 */
package app.callbacks

import S2.i5_2
import kotlin.jvm.internal.Ref

/**
 * No secondary constructor exists for kind 0 or for kinds above 2. Callers must pass payloads that
 * match the chosen kind, or the casts in invoke throw ClassCastException.
 */
class UpdateAction(val amount: Float, val primary: Any?, val secondary: Any?, val kind: Int) : (Any?) -> Unit {
    /**
     * The placeable is stored as primary and the node as secondary, with kind 1.
     */
    constructor(placeable: F3.v0_2, node: i5_2, amount: Float) : this(amount, placeable, node, 1)

    /**
     * The animation is stored as primary and the delta callback as secondary, with kind 2.
     */
    constructor(animation: n2.P1_2, amount: Float, onDelta: (Float) -> Unit) : this(amount, animation, onDelta, 2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (this.kind) {
            0 -> {
                val drawScope = p1 as H3.N_2
                drawScope.b()
                // Draws again shifted by amount and rotated 45 degrees, then restores the canvas and size
                val drawContext = drawScope.x.Y
                // The size is captured before the transform so the finally block restores it even
                // if drawing throws.
                val previousSize = drawContext.F()
                drawContext.w().f()
                try {
                    val transform = drawContext.x as Ca.a_2
                    transform.x(amount, 0.0f)
                    transform.t(45.0f, 0L)
                    r3.e_2.L(drawScope, primary as p3.f_2, secondary as p3.m_2, 46)
                } finally {
                    E.j_2.A(drawContext, previousSize)
                }
            }
            1 -> {
                val scope = p1 as F3.u0_2
                val animatable = (secondary as i5_2).K0
                // The animatable's current value is used when present, otherwise amount. toInt
                // truncates toward zero, so 3.7 becomes 3 and -3.7 becomes -3.
                val offset = (if (animatable != null) (animatable.d() as Number).toFloat() else amount).toInt()
                F3.u0_2.k(scope, primary as F3.v0_2, offset, 0)
            }
            2 -> {
                val frameTimeNanos = p1 as Long
                val animation = primary as n2.P1_2
                // Long.MIN_VALUE marks that no frame has been seen yet. The first frame becomes
                // the start, so the elapsed time is 0.
                if (animation.b == Long.MIN_VALUE) {
                    animation.b = frameTimeNanos
                }
                val start = animation.e
                val startVector = h2.p_2(start)
                val speed = amount
                val targetVector = n2.P1_2.f
                // A speed of zero jumps straight to the end of the animation
                val playTimeNanos = if (speed == 0.0f) {
                    animation.a.b(h2.p_2(start), targetVector, animation.c)
                } else {
                    // Elapsed nanoseconds are divided by speed. For example, 32,000,000 ns at
                    // speed 2 gives 16,000,000.
                    De.I_2.B((frameTimeNanos - animation.b) / speed)
                }
                val value = (animation.a.e(playTimeNanos, startVector, targetVector, animation.c) as h2.p_2).a
                // The updated c and the frame time are saved so the next frame continues from this
                // state.
                animation.c = animation.a.j(playTimeNanos, startVector, targetVector, animation.c) as h2.p_2
                animation.b = frameTimeNanos
                // The delta is the previous value minus the new one. For example, e = 10 and value
                // = 7 pass 3 to the callback.
                val delta = animation.e - value
                animation.e = value
                (secondary as (Float) -> Unit).invoke(delta)
            }
            else -> {
                val animationScope = p1 as h2.m_2
                val limit = amount
                var current = 0.0f
                // A positive limit uses y8.c_2.x and a negative one uses y8.c_2.u. A zero limit
                // leaves current at 0.
                if (limit > 0.0f) {
                    current = y8.c_2.x((animationScope.e.value as Number).toFloat(), limit)
                } else if (limit < 0.0f) {
                    current = y8.c_2.u((animationScope.e.value as Number).toFloat(), limit)
                }
                val previous = primary as Ref.FloatRef
                val delta = current - previous.element
                // Stops when the delta is not fully consumed or the value was clamped
                if (delta != (secondary as t2.u_2).a(delta) || current != (animationScope.e.value as Number).toFloat()) {
                    animationScope.a()
                }
                // Previous then equals current. For example, previous 2 and current 5 give delta
                // 3, and previous becomes 5.
                previous.element += delta
            }
        }
    }
}
