/*
 * A one-argument function whose body is chosen by `caseId`; `invoke` casts `p1` and `captured` to
 * the types that case needs. Cases 0, 2, 9 and 12 return a Boolean, 4 returns a `B2.v_2`, 14
 * returns a `p3.t_2`, and the rest return `Unit`. Most cases change state held by `captured`, for
 * example setting flags, copying layer properties with change bits, or detaching a connection and
 * invoking a callback when none remain.
 */
package app.compose.dispatch

import android.content.res.Configuration
import java.io.IOException
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Single-argument function whose body is selected by [caseId]; [captured] holds the value
 * the selected body works on.
 */
class LambdaDispatcher(
    @JvmField val caseId: Int,
    @JvmField val captured: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * The declared return type is `Any?` because each branch returns a different type.
     */
    override fun invoke(p1: Any?): Any? = when (caseId) {
        0 -> {
            val item0 = p1 as H3.L0_2

            // A node counts as found when its `x.F0` flag is set; the matching node is written
            // into the captured `ObjectRef`.
            val item1 = (item0 as i3.q).x
            val flagged = item1.F0
            if (flagged) {
                val foundRef = captured as Ref.ObjectRef<Any?>
                foundRef.element = item0
            }
            // false stops the traversal once a flagged node was stored
            !flagged
        }
        1 -> {
            val subscriber0 = p1 as H3.a_2

            // Runs only when `N()` is true, calling `M()` first if `b().b` is set. It reports each
            // entry of `b().i` with its key and count against `e()`. It then walks the `K0` chain
            // up to, but not including, `listener.a`'s record, reporting every key with its count
            // from `listener.c`.
            if (subscriber0.N()) {
                if (subscriber0.b().b) {
                    subscriber0.M()
                }

                val collected = subscriber0.b().i.entries.iterator()
                val listener = captured as H3.L_2
                while (collected.hasNext()) {
                    val item1 = collected.next()
                    H3.L_2.a(
                        listener,
                        item1.key as F3.a_2,
                        (item1.value as Number).toInt(),
                        subscriber0.e(),
                    )
                }

                var record = subscriber0.e().K0!!
                while (record != (listener.a as H3.a_2).e()) {
                    for (item3 in listener.b(record).keys as Set<F3.a_2>) {
                        H3.L_2.a(
                            listener,
                            item3,
                            listener.c(record, item3),
                            record,
                        )
                    }
                    record = record.K0!!
                }
            }

            Unit
        }
        2 -> {
            (captured as Y2.e_2).b(p1 as i3.p_2)
            true
        }

        3 -> {
            // The incoming configuration is copied, so later changes to that object do not alter
            // the stored value.
            val configuration = Configuration(p1 as Configuration)
            (captured as W2.e0_2).value = configuration
            Unit
        }
        4 -> {
            p1 as W2.J_2
            // `p1` is only checked by the cast; the result is built from `captured` alone.
            B2.v_2(3, captured as I3.E0_2)
        }

        5 -> {
            // `compareAndSet` lets only the first call that flips the shared flag from false to
            // true run the callback.
            if (I3.M0_2.b.compareAndSet(false, true)) {
                val callback = captured as pf.j_2
                callback.p(Unit)
            }
            Unit
        }
        6 -> {

            val drawScope = p1 as r3.e_2
            val result = drawScope.h0().w()
            val block = (captured as I3.N0_2).v0
            if (block != null) {
                block.invoke(result, drawScope.h0().Y_2 as s3.b_2)
            }

            Unit
        }
        7 -> {
            val connectionHolder = p1 as X3.o_2
            // Any pending connection is applied and cleared first. The holder is then found by
            // equality in the first `Z` slots of `owner.d.x` and removed. `owner.b` runs whenever
            // the list is empty, even if nothing was removed.
            val pendingConnection = connectionHolder.b
            if (pendingConnection != null) {
                connectionHolder.a(pendingConnection)
                connectionHolder.b = null
            }

            val owner = captured as I3.R0_2
            val items = owner.d
            val itemsX = items.x
            val itemsZ = items.Z
            var targetIndex = -1
            var idx = 0
            while (idx < itemsZ) {
                if (Intrinsics.areEqual(itemsX[idx] as H3.M0_2, connectionHolder)) {
                    targetIndex = idx
                    break
                }
                idx++
            }

            val itemList = owner.d
            if (targetIndex >= 0) {
                itemList.m(targetIndex)
            }
            if (itemList.Z == 0) {
                owner.b.invoke()
            }

            Unit
        }
        8 -> {
            val drawScope = p1 as P3.y_2
            val holder = captured as P3.h_2
            P3.v_2.h(drawScope, holder.a)
            Unit
        }
        9 -> {
            val outList = p1 as MutableList<Any?>
            val factory = captured as v2.e0_2
            // The factory result must be a `Float`; the branch always returns true.
            outList.add(factory.invoke() as Float)
            true
        }
        10 -> {
            val throwable = p1 as Throwable?
            val consumer = captured as W4.N_2
            // The error is forwarded only when non-null, and the closeable is closed only if the
            // lazy `j` was already initialized, so closing never creates it.
            if (throwable != null) {
                consumer.h.c(
                    W4.P_2(throwable)
                )
            }
            if (consumer.j.isInitialized()) {
                val closeable = consumer.j.value as Y4.i_2
                closeable.close()
            }
            Unit
        }
        11 -> {
            p1 as IOException
            Xf.b_2.a
            (captured as Yf.g_2).A0 = true
            Unit
        }
        12 ->
            Intrinsics.areEqual(p1, captured)
        13 -> {
            val scope = p1 as F3.u0_2
            val elements = captured as ArrayList<*>
            val size = elements.size
            var i = 0
            while (i < size) {
                val element = elements[i] as F3.v0_2
                F3.u0_2.i(scope, element, 0, 0)
                i++
            }
            Unit
        }
        14 -> {
            val params = p1 as h2.s_2
            // Clamps `b` and `a` to [0, 1] and `c` and `d` to [-0.5, 0.5]; for example, `c` = 0.7
            // becomes 0.5 and `a` = -0.2 becomes 0. They are passed in the order b, c, d, a.
            val clampedB = params.b.coerceIn(0f, 1f)
            val clampedC = params.c.coerceIn(-0.5f, 0.5f)
            val clampedD = params.d.coerceIn(-0.5f, 0.5f)
            val clampedA = params.a.coerceIn(0f, 1f)
            val packed = p3.t_2.a(
                p3.O.b(clampedB, clampedC, clampedD, clampedA, q3.d_2.x),
                captured as q3.c_2,
            )
            p3.t_2(packed)
        }
        15 -> {

            (p1 as p3.Q_2).b(((captured as h2.D0_2).B0.value as Number).toFloat())
            Unit
        }
        16 -> {
            val layerState = p1 as p3.Q_2
            val state2 = captured as p3.V_2
            layerState.h(state2.G0)
            layerState.i(state2.H0)
            layerState.b(state2.I0)
            layerState.o(state2.J0)
            layerState.p(state2.K0)
            layerState.j(state2.L0)
            val newB0 = state2.M0
            // A property copied without a setter adds a bit to the mask `x` only when its value
            // changes: 0x100 for `B0`, 0x200 for `C0`, 0x800 for `E0`, 0x8000 for `I0`, 0x80000
            // for `O0` and 0x40000 for `N0`. If only `C0` differs, `x` gains just 0x200.
            if (layerState.B0 != newB0) {
                layerState.x = layerState.x or 0x100
                layerState.B0 = newB0
            }
            val newC0 = state2.N0
            if (layerState.C0 != newC0) {
                layerState.x = layerState.x or 0x200
                layerState.C0 = newC0
            }
            layerState.g(state2.O0)
            val newE0 = state2.P0
            if (layerState.E0 != newE0) {
                layerState.x = layerState.x or 0x800
                layerState.E0 = newE0
            }
            layerState.m(state2.Q0)
            layerState.k(state2.R0)
            layerState.d(state2.S0)
            layerState.e(state2.T0)
            layerState.c(state2.U0)
            layerState.l(state2.V0)
            val newI0 = state2.W0
            if (!p3.O.r(layerState.I0, newI0)) {
                layerState.x = layerState.x or 0x8000
                layerState.I0 = newI0
            }
            val newO0 = state2.X0
            if (!p3.O.q(layerState.O0, newO0)) {
                layerState.x = layerState.x or 0x80000
                layerState.O0 = newO0
            }
            val newN0 = state2.Y0
            if (!Intrinsics.areEqual(layerState.N0, newN0)) {
                layerState.x = layerState.x or 0x40000
                layerState.N0 = newN0
            }
            Unit
        }
        17 -> {
            val drawScope = p1 as r3.e_2
            val target = captured as s3.b_2
            val layer = target.l
            // With `n` and `w` set and a layer present, drawing happens between saving the context
            // state and restoring it in `finally`, so the state is restored even if drawing
            // throws; otherwise the target draws directly.
            if (target.n && target.w && layer != null) {

                val context = drawScope.h0()
                val memento = context.F()
                context.w().f()
                try {
                    val inner = (context.x as Ca.a_2).Y as H3.o_2
                    inner.w().a(layer, 1)
                    target.c(drawScope)
                } finally {
                    E.j_2.A(context, memento)
                }

            } else {
                target.c(drawScope)
            }
            Unit
        }
        else -> {

            val value = p1 as v3.C_2
            val target = captured as v3.c_2
            // `g` receives the value before the optional callback `i` is invoked with the same
            // value.
            target.g(value)
            val callback = target.i
            if (callback != null) {
                (callback as Function1<Any?, Any?>).invoke(value)
            }
            Unit
        }
    }

}
