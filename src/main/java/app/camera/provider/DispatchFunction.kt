/*
 * Acts as one lambda object whose behaviour is picked by the index given at construction: invoke
 * casts its argument to the type that index expects and runs the matching branch. Several indexes
 * share a body (0, 11, 12, 14, 16 and 19 all return W7.g_2.m(); 4, 5 and 6 all halve an Int), so
 * each caller must pair an index with the argument type its branch casts to, or a
 * ClassCastException follows. Indexes 17 and 18 convert between a packed Long offset and a
 * two-float h2.q in opposite directions, and the final branch rebuilds an S3.U_2 from a four-entry
 * list.
 */
package app.camera.provider

class DispatchFunction(val index: Int) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        // Any index outside 0 to 28 reaches the else branch, so its argument must be a List.
        return when (index) {
            0 -> {
                value as W4.b_2
                W7.g_2.m()
            }
            1 -> {
                val range = value as S3.e_2
                val item = range.a
                if (item is S3.v_2) {
                    val styles = item.b()
                    // A second range is added only when the item's styles have at least one of a,
                    // b, c or d set; otherwise only the original range is wrapped.
                    if (styles != null && (styles.a != null || styles.b != null || styles.c != null || styles.d != null)) {
                        // The added range keeps the original bounds b and c but takes styles.a as
                        // its style, falling back to a freshly built default S3.N_2 when a is
                        // null, as happens when only b, c or d is set.
                        val linkStyle = (range.a as S3.v_2).b()?.a
                            ?: S3.N_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535)
                        return De.s_2.J(arrayOf<S3.e_2>(range, S3.e_2(linkStyle, range.b, range.c)))
                    }
                }
                De.s_2.J(arrayOf<S3.e_2>(range))
            }
            2 -> {
                val receiver = value as P3.y_2
                val key = P3.t_2.z
                (receiver as P3.k_2).m(key, Unit)
                Unit
            }
            // Example: 5 doubles to 10, while indexes 4 to 6 use integer division, so 5 halves to
            // 2 and -5 to -2.
            3 -> (value as Int) * 2
            4 -> (value as Int) / 2
            5 -> (value as Int) / 2
            6 -> (value as Int) / 2
            7 -> {
                value as String
                Unit
            }
            8 -> {
                value as Boolean
                Unit
            }
            9 -> {
                value as g2.o_2
                val enter: g2.b0_2 = androidx.compose.animation.c_2.g(h2.f_2.p(220, 90, null, 4), 0.92f, 4)
                val exitSpec: h2.M0_2 = h2.f_2.p(90, 0, null, 6)
                val scale = g2.j0_2(0.0f, p3.X_2.b, exitSpec)
                val transitionData = g2.T0(null, null, null, scale, false, null, 55)
                androidx.compose.animation.a_2.c(enter, g2.d0_2(transitionData))
            }
            10 -> value as Int
            11 -> {
                value as W4.b_2
                W7.g_2.m()
            }
            12 -> {
                value as W4.b_2
                W7.g_2.m()
            }
            13 -> {
                (value as K2.b_2).e(null)
                Unit
            }
            14 -> {
                value as W4.b_2
                W7.g_2.m()
            }
            // Yields true only for a null argument.
            15 -> (value as o3.c_2?) == null
            16 -> {
                value as W4.b_2
                W7.g_2.m()
            }
            17 -> {
                val offset = value as o3.b_2
                val packed = offset.a
                // Two packed floats; this bit pattern marks the pair as unspecified
                if ((0x7fffffff7fffffffL and packed) != 9205357640488583168L) {
                    // The upper 32 bits hold x and the lower 32 bits hold y, the same layout index
                    // 18 writes.
                    val x = Float.fromBits((packed shr 32).toInt())
                    val y = Float.fromBits((offset.a and 0xffffffffL).toInt())
                    h2.q(x, y)
                } else {
                    P2.e0_2.a
                }
            }
            18 -> {
                val vector = value as h2.q
                val x = vector.a
                val y = vector.b
                // y's bits are masked to 32 before the OR because toLong sign-extends a negative
                // Int and would overwrite x in the high word; for example y = -0.0f has bits
                // 0x80000000, which must stay in the low word.
                val high = x.toRawBits().toLong()
                o3.b_2((y.toRawBits().toLong() and 0xffffffffL) or (high shl 32))
            }
            19 -> {
                value as W4.b_2
                W7.g_2.m()
            }
            20 -> {
                value as P3.y_2
                Unit
            }
            21 -> {
                P3.v_2.k(value as P3.y_2)
                Unit
            }
            22 -> {
                value as S2.W3_2
                S2.Y2_2.a
                // Reports true for every S2.W3_2 argument.
                true
            }
            23 -> {
                P3.v_2.k(value as P3.y_2)
                Unit
            }
            24 -> {
                val receiver = value as P3.y_2
                P3.v_2.a
                val key = P3.t_2.w
                (receiver as P3.k_2).m(key, Unit)
                Unit
            }
            25 -> {
                P3.v_2.d(value as P3.y_2)
                Unit
            }
            26 -> {
                value as S3.T_2
                S2.e5_2.a
                Unit
            }
            // True for null as well as for any S3.b_2 that is not an S3.C_2.
            27 -> (value as S3.b_2?) !is S3.C_2
            28 -> {
                // Renders the bounds as a half-open interval, so b = 2 and c = 5 give "[2, 5)".
                val range = value as S3.z_2
                "[" + range.b + ", " + range.c + ')'
            }
            else -> {
                // At least four entries are required, or list access throws
                // IndexOutOfBoundsException; each slot is restored on its own and passed to S3.U_2
                // in the same order.
                val list = value as List<*>
                val first = list[0]
                val spanStyleSaver: l7.f_2 = S3.M_2.i
                // A false or null entry restores to null
                val firstIsFalse = first == false
                @Suppress("UNCHECKED_CAST")
                val restore = spanStyleSaver.Z as Function1<Any?, Any?>
                val style = if (firstIsFalse || first == null) null else restore.invoke(first) as S3.N_2
                val second = list[1]
                val focusedStyle = if (second == false || second == null) null else restore.invoke(second) as S3.N_2
                val third = list[2]
                val hoveredStyle = if (third == false || third == null) null else restore.invoke(third) as S3.N_2
                val fourth = list[3]
                val pressedStyle = if (fourth != false && fourth != null) restore.invoke(fourth) as S3.N_2 else null
                S3.U_2(style, focusedStyle, hoveredStyle, pressedStyle)
            }
        }
    }
}
