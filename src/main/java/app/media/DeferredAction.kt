/*
 * Runs the action chosen by kind on the object held in target and returns that action's result, or
 * Unit for actions that only have side effects. Each numbered kind casts target to the type its
 * branch expects, and any kind above 18 falls through to the data-channel teardown, so a kind
 * paired with the wrong target fails with a ClassCastException only when invoked. Some branches
 * compute a value, such as a cached event, a flag or a color-space descriptor, while others
 * dispose WebRTC objects, post work to an executor or report the activity as drawn.
 */
package app.media

import android.graphics.ColorSpace
import android.os.Build
import androidx.activity.ComponentActivity
import livekit.org.webrtc.DataChannel
import livekit.org.webrtc.PeerConnectionFactory
import livekit.org.webrtc.VideoSink

class DeferredAction(val kind: Int, val target: Any?) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val holder = target as StreamHolder
                // Reads the cached value behind the holder's state.x.Z, which StreamHolder seeds
                // as an E6.v_2; a null result or any other event type yields null.
                val last = De.r_2.r0(((holder.state.x as E6.v_2).Z as E6.w_2).b()) as E6.d0_2?
                // Only a cached insert event of a refresh load is handed out
                var insert: E6.Z_2? = null
                if (last != null && last is E6.Z_2) {
                    if (last.a == E6.Q_2.REFRESH) {
                        insert = last
                    }
                }
                return insert
            }
            1 -> {
                val controller = target as F6.b_2
                controller.l.e(Unit)
                return Unit
            }
            2 -> {
                val cont = target as K4.e_2
                cont.a(L4.e_2("Your device doesn't support credential manager"))
                return Unit
            }
            3 -> {
                return target as q3.c_2
            }
            4 -> {
                // A null target yields null rather than a default space.
                val space = target as ColorSpace?
                if (space != null) {
                    val space1 = space!!
                    // For a named space, getId() equals the ordinal of its ColorSpace.Named
                    // constant, so each named space maps directly to its q3.d_2 counterpart; for
                    // example, sRGB has id 0 and returns q3.d_2.e.
                    return when (space1.getId()) {
                        ColorSpace.Named.SRGB.ordinal -> q3.d_2.e
                        ColorSpace.Named.LINEAR_SRGB.ordinal -> q3.d_2.f
                        ColorSpace.Named.EXTENDED_SRGB.ordinal -> q3.d_2.g
                        ColorSpace.Named.LINEAR_EXTENDED_SRGB.ordinal -> q3.d_2.h
                        ColorSpace.Named.BT709.ordinal -> q3.d_2.i
                        ColorSpace.Named.BT2020.ordinal -> q3.d_2.j
                        ColorSpace.Named.DCI_P3.ordinal -> q3.d_2.k
                        ColorSpace.Named.DISPLAY_P3.ordinal -> q3.d_2.l
                        ColorSpace.Named.NTSC_1953.ordinal -> q3.d_2.m
                        ColorSpace.Named.SMPTE_C.ordinal -> q3.d_2.n
                        ColorSpace.Named.ADOBE_RGB.ordinal -> q3.d_2.o
                        ColorSpace.Named.PRO_PHOTO_RGB.ordinal -> q3.d_2.p
                        ColorSpace.Named.ACES.ordinal -> q3.d_2.q_2
                        ColorSpace.Named.ACESCG.ordinal -> q3.d_2.r
                        ColorSpace.Named.CIE_XYZ.ordinal -> q3.d_2.s
                        ColorSpace.Named.CIE_LAB.ordinal -> q3.d_2.t
                        else -> {

                            // BT2020_HLG and BT2020_PQ exist only from API 34, so they are matched
                            // only after the SDK check; q3.d_2.u means no match and lets the code
                            // go on to the RGB rebuild.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                val ns = when (space1.getId()) {
                                    ColorSpace.Named.BT2020_HLG.ordinal -> q3.d_2.v
                                    ColorSpace.Named.BT2020_PQ.ordinal -> q3.d_2.w
                                    else -> q3.d_2.u
                                }
                                if (ns != q3.d_2.u) return ns
                            }
                            // Unnamed RGB spaces are rebuilt from their parameters
                            if (space1 is ColorSpace.Rgb) {
                                val rgb = space1 as ColorSpace.Rgb
                                val transferParameters = rgb.getTransferParameters()
                                val whitePoint = rgb.getWhitePoint()
                                val chroma: q3.s_2
                                // A three-element white point is XYZ and is normalized to xy
                                // chromaticity: D50 (0.9642, 1.0, 0.8249) sums to 2.7891, giving x
                                // ≈ 0.3457 and y ≈ 0.3585; a two-element point is already xy.
                                if (whitePoint.size == 3) {
                                    val sum = whitePoint[0] + whitePoint[1] + whitePoint[2]
                                    chroma = q3.s_2(whitePoint[0] / sum, whitePoint[1] / sum)
                                } else {
                                    chroma = q3.s_2(whitePoint[0], whitePoint[1])
                                }
                                var r: q3.r_2? = null
                                // getTransferParameters() is null when the transfer function is
                                // not parametric, and r then stays null; the parameters are passed
                                // gamma first, then a to f.
                                if (transferParameters != null)
                                    r = q3.r_2(
                                        transferParameters.g,
                                        transferParameters.a,
                                        transferParameters.b,
                                        transferParameters.c,
                                        transferParameters.d,
                                        transferParameters.e,
                                        transferParameters.f
                                    )

                                // The rebuilt space keeps the source's name, primaries, transform,
                                // the range of component 0 and its id.
                                q3.q(
                                    rgb.name,
                                    rgb.primaries,
                                    chroma,
                                    rgb.getTransform(),
                                    p3.y_2(space1, 0),
                                    p3.y_2(space1, 1),
                                    rgb.getMinValue(0),
                                    rgb.getMaxValue(0),
                                    r,
                                    rgb.getId()
                                )

                            } else {
                                // A space that is neither named nor RGB falls back to q3.d_2.e,
                                // the same value sRGB maps to.
                                q3.d_2.e
                            }
                        }
                    }
                } else {
                    return null
                }
            }
            5 -> {
                val listener = target as R4.d_2
                // Posts A5.d_2 with code 17 to the listener's own executor rather than running it
                // on the calling thread; kind 7 does the same with code 25 and h().
                listener.g().execute(A5.d_2(17, listener))
                return Unit
            }
            6 -> {
                return with(target as Rf.f0_2) {
                    // True only when b is true and d holds either null or an object whose e is
                    // true; a false b skips the d check.
                    b.value as Boolean && (d.value as Of.j_2?).let { it == null || it.e.value as Boolean }
                }
            }
            7 -> {

                val value = (target as T4.c_2)
                value.h().execute(A5.d_2(25, value))
                return Unit
            }
            8 -> {
                val value = (target as Tf.h_2).a.value as Boolean
                return value
            }
            9 -> {
                // The comparison is strict: a value of exactly 1.0f gives false, and 1.5f gives
                // true.
                return (((target as Tf.m_2).G0 as Rf.L_2).j() as Tf.v_2).c.b > 1.0f
            }
            10 -> {
                val viewModel = target as Tf.p_2
                app.context.D_2.B(viewModel.R0(), null, null, Tf.o_2(viewModel, null), 3)
                return Unit
            }
            11 -> {
                (target as g2.p0_2).d()
                return Unit
            }
            12 -> {
                (target as PeerConnectionFactory).dispose()
                return Unit
            }
            13 -> {
                (target as ComponentActivity).reportFullyDrawn()
                return Unit
            }
            14 -> {
                (target as h1.y_2).d()
                return Unit
            }
            15 -> {
                val popupLayout = target as j4.A_2
                // True only when e(popupLayout) is non-null and its i() is true, and the popup
                // content size is known.
                return (j4.A_2.e(popupLayout).takeIf { it?.i() == true } != null
                        &&
                        popupLayout.getPopupContentSize_bOM6tXw() != null)

            }
            16 -> {
                val t = target as ke.D_2
                t.a.h()
                return Unit
            }
            17 -> {
                app.context.D_2.H(ke.I_2(target as io.livekit.android.room.a_2, null))
                return Unit
            }
            18 -> {
                val track = target as se.W_2
                // When d() returns true, the sinks are not detached from h_3() one by one; in both
                // cases the list is emptied, so the track holds no sinks afterwards.
                val released = track.d()
                val sinks = track.i
                if (!released) {
                    for (sink in sinks) {
                        track.h_3().removeSink(sink as VideoSink)
                    }
                }

                sinks.clear()
                return Unit
            }
            else -> {
                val h = (target as ze.h_2)
                // The observer is removed before close so that teardown callbacks do not reach it;
                // dispose comes last because the channel cannot be used after it.
                h.a.unregisterObserver()

                val item: DataChannel = h.a
                item!!.close()
                item!!.dispose()
                return Unit
            }
        }
    }

}
