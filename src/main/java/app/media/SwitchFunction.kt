/*
 * Runs the one-argument callback chosen by kind, taking its input from p1 and its context from the
 * captured target, second and extra. Each branch casts these to the types it expects, so they must
 * be supplied to match the kind, and any kind above 9 builds a LiveKit AddTrackRequest. Several
 * branches return traversal decisions for drag-and-drop and focus searches. They pass results back
 * through the Ref holders given as target or extra.
 */
package app.media

import kotlin.jvm.internal.Ref
import livekit.`LivekitRtc$AddTrackRequest`
import livekit.`LivekitRtc$SimulcastCodec`

class SwitchFunction(val target: Any?, val second: Any?, val extra: Any?, val kind: Int) : (Any?) -> Any? {


    /**
     * Fixes kind to 9, the focus-search predicate, with typed starting node, owner and callback.
     */
    constructor(target: n3.x_2, second: n3.l_2, extra: Function1<*, *>) : this(target, second, extra, 9)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val e = p1 as E6.q
                val f = extra as E6.P_2
                return A6.A_2.k(target as A6.A_2, e, second as E6.P_2, f)
            }
            1 -> {
                val it = p1 as h2.m_2
                val key = Rf.L_2.t
                val tilesDecoder = (target as Rf.L_2).f()!!
                val tilesDecoder2 = second as Rf.e_2
                val value = tilesDecoder.b
                // Ratio of it.e to the decoder's b, or 1f when b is 0 to avoid dividing by zero: e
                // = 3 and b = 2 give 1.5.
                val i2 = if (value != 0f) (it.e.value as Number).toFloat() / value else 1f
                M1.f_2.Q(extra as Tf.g_2, i2, 0L, tilesDecoder2.c, 6)
                return Unit
            }
            2 -> {
                val dropHandler = target as g2.F
                return if (p1 as Boolean == dropHandler.b.d.value as Boolean) second as o3.c_2 else extra as o3.c_2
            }
            3 -> {
                val event = p1 as g2.N_2
                val updateResult2 = second as g2.a0_2
                val updateResult1 = extra as g2.c0_2

                val positionProvider =
                    when (event.ordinal) {
                        0 -> (updateResult2 as g2.b0_2).b.d?.let { p3.X_2(it.b) } ?: (updateResult1 as g2.d0_2).c.d?.let {
                            p3.X_2(it.b)
                        }

                        1 -> target as p3.X_2?

                        2 -> (updateResult1 as g2.d0_2).c.d?.let { p3.X_2(it.b) } ?: (updateResult2 as g2.b0_2).b.d?.let {
                            p3.X_2(it.b)
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }

                return p3.X_2(positionProvider?.a ?: p3.X_2.b)
            }
            4 -> {
                val it = p1 as W2.J_2
                val w = target as h1.y_2
                val lifecycleOwner = second as androidx.lifecycle.E_2
                val lifecycle = extra as i1.f_2
                // Registers with w before the result is built; kind 4 tags B2.m0 with 6 and kind 5
                // with 7.
                w.a(
                    lifecycleOwner,
                    lifecycle
                )
                return B2.m0(6, lifecycle)

            }
            5 -> {
                val it = p1 as W2.J_2
                val w = target as h1.y_2
                val lifecycleOwner = second as androidx.lifecycle.E_2
                val provider = (extra as i1.o_2)
                w.a(
                    lifecycleOwner,
                    provider
                )

                return B2.m0(7, provider)

            }
            6 -> {
                val e = (p1 as r3.e_2).h0().w()
                val i = target as i4.i_2
                val rr3 = second as H3.K_2
                val f = extra as i4.i_2
                // Hidden (GONE) views are not drawn
                if (i.view.visibility != 8) {
                    // R0 is raised only around the draw and cleared afterwards; while rr3.F0 is
                    // null nothing is drawn, but the flag is still toggled.
                    app.auth.R0 = true
                    val chatscope = rr3.F0
                    if (chatscope != null) {
                        val canvas = p3.c_2.a(e)
                        chatscope.`getAndroidViewsHandler$ui_release`()
                        f.draw(canvas)
                    }
                    app.auth.R0 = false
                }

                return Unit
            }
            7 -> {
                val it = (p1 as l3.f_2)
                // Nodes with F0 false are skipped along with their whole subtree; other nodes must
                // not yet hold a target in I0, and a violation is reported through E3.a_2.c.
                val aa = (if (it.F0) {
                    if (it.I0 != null) {
                        E3.a_2.c("DragAndDropTarget self reference must be null at the start of a drag and drop session")
                    }
                    val f2 = it.G0
                    val b = if (f2 != null) f2.invoke(target as l3.c_2) as l3.g_2? else null
                    it.I0 = b
                    // A node whose G0 yields a target is added to the manager's set b, which kind
                    // 8 later checks.
                    val nonNullDropTarget = b != null
                    if (nonNullDropTarget) {
                        ((H3.f_2.z(second as l3.f_2) as I3.B_2).getDragAndDropManager() as l3.a_2)
                            .b.add(it)
                    }
                    val accepted = extra as Ref.BooleanRef
                    // OR-ing keeps accepted true once any visited node has accepted, so a later
                    // rejecting node cannot reset it.
                    accepted.element = accepted.element || nonNullDropTarget

                    H3.K0_2.ContinueTraversal
                } else {
                    H3.K0_2.SkipSubtreeAndContinueTraversal
                })
                return aa

            }
            8 -> {
                val node = p1 as H3.L0_2
                val it = node as l3.f_2
                val root = second as l3.f_2
                // Only nodes registered by kind 7 that also pass bf.o_2.f match; the first match
                // is stored in target and the traversal is cancelled, so no later candidate is
                // visited.
                return if (((H3.f_2.z(root) as I3.B_2).getDragAndDropManager() as l3.a_2).b.contains(it)
                    && bf.o_2.f(it, a.a_2.F(extra as l3.c_2))
                ) {
                    @Suppress("UNCHECKED_CAST")
                    (target as Ref.ObjectRef<Any?>).element = node
                    H3.K0_2.CancelTraversal
                } else H3.K0_2.ContinueTraversal

            }
            9 -> {
                val focusTargetNode = p1 as n3.x_2
                // The starting node itself returns false, reaching the system root throws, and any
                // other node is decided by the extra callback.
                return if (focusTargetNode != (target as n3.x_2?)) {
                    val systemRoot = (second as n3.l_2).c
                    if (focusTargetNode == systemRoot) {
                        throw IllegalStateException("Focus search landed at the root.")
                    }
                    @Suppress("UNCHECKED_CAST")
                    val result1 = (extra as Function1<Any?, Any?>).invoke(focusTargetNode) as Boolean

                    result1
                } else false

            }
            else -> {

                val e: com.google.protobuf.V0_2 = p1 as Nf.H4_2
                val request = target as se.o_2
                // Each write to e.Y is preceded by e.d(), and the codec builders follow the same
                // pairing; any new field should keep it.
                e.d()
                (e.Y as `LivekitRtc$AddTrackRequest`).setWidth(request.i().a)
                e.d()
                (e.Y as `LivekitRtc$AddTrackRequest`).setHeight(request.i().b)

                val state = second as Ref.ObjectRef<*>
                // The source comes from the options' g when present; otherwise the request's j().a
                // chooses screen share over camera.
                val source = ((state.element as qe.d0_2).g?.a() ?: if (request.j().a) Nf.U3_2.SCREEN_SHARE else Nf.U3_2.CAMERA)
                e.d()
                (e.Y as `LivekitRtc$AddTrackRequest`).setSource(source)
                e.d()
                @Suppress("UNCHECKED_CAST")
                (e.Y as `LivekitRtc$AddTrackRequest`).addAllLayers(extra as List<Nothing>)
                val f = `LivekitRtc$SimulcastCodec`.newBuilder()
                f.d()
                (f.Y as `LivekitRtc$SimulcastCodec`).setCodec((state.element as qe.d0_2).d)

                f.d()
                (f.Y as `LivekitRtc$SimulcastCodec`).setCid(request.l.id())

                e.d()
                (e.Y as `LivekitRtc$AddTrackRequest`).addSimulcastCodecs(f.b() as `LivekitRtc$SimulcastCodec`)

                // A backup codec that differs from the primary one is announced without a track id
                val options = state.element as qe.d0_2
                // For example, a primary codec of vp8 with a backup of vp9 adds a second entry; a
                // missing backup, or one equal to the primary, adds none.
                if (options.f?.a != null && options.d != options.f?.a) {

                    val f2 = `LivekitRtc$SimulcastCodec`.newBuilder()

                    val backup = (state.element as qe.d0_2).f!!

                    f2.d()
                    (f2.Y as `LivekitRtc$SimulcastCodec`).setCodec(backup.a)

                    f2.d()
                    (f2.Y as `LivekitRtc$SimulcastCodec`).setCid("")

                    e.d()
                    (e.Y as `LivekitRtc$AddTrackRequest`).addSimulcastCodecs(f2.b() as `LivekitRtc$SimulcastCodec`)
                }
                return Unit
            }

        }
    }

}
