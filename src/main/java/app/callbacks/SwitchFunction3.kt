/*
 * Runs one of five three-argument callbacks chosen by id. Branch 0 is the measure lambda that
 * ComposeContentFunction3 builds around a MinSizeCache, and it reads packed on every call. Branch
 * 1 applies a start and end range to a text node's selection and returns whether the range was
 * accepted.
 */
package app.callbacks

class SwitchFunction3(@JvmField val id: Int, @JvmField val captured: Any?) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (id) {
        0 -> {
            val measureScope = p1 as F3.h0_2
            val measurable = p2 as F3.e0_2
            val constraints = p3 as f4.a_2
            // The high 32 bits hold the width and the low 32 bits the height. For example,
            // 0x0000006400000028 gives width 100 and height 40, and each is then clamped to the
            // constraint bounds.
            val packed = (captured as MinSizeCache).packed
            val value = constraints.a
            val minWidth = f4.a_2.k(value)
            val value1 = constraints.a

            // Width and height of the cached minimum size, kept inside the incoming bounds.
            val placeable = measurable.u(
                f4.a_2.b(
                    value,
                    (packed shr 32).toInt().coerceIn(minWidth, f4.a_2.i(value1)),
                    0,
                    (packed and 0xFFFFFFFFL).toInt().coerceIn(f4.a_2.j(value1), f4.a_2.h(value1)),
                    0,
                    10,
                ),
            )

            measureScope.A(placeable.x, placeable.Y, emptyMap(), PlaceFunction1(placeable, 0))
        }

        1 -> {
            val start = p1 as Int
            val end = p2 as Int
            val relativeToOriginal = p3 as Boolean
            val node = captured as L2.z0_2
            val text: K2.c_2 = if (relativeToOriginal) {
                node.I0.a_3.c()
            } else {
                node.I0.d()
            }
            val selection = text.v0
            var handled = false
            // Returns false when L0 is unset or either end falls outside the text. A range equal
            // to the current selection still returns true without changes.
            if (node.L0 && Math.min(start, end) >= 0 && Math.max(start, end) <= text.Z.length) {
                S3.W_2.c
                if (start != (selection shr 32).toInt() || end != (selection and 0xFFFFFFFFL).toInt()) {
                    val range = De.I_2.g(start, end)
                    // A non-empty range on the non-original text sets Selection, and any other
                    // range sets None.
                    if (!relativeToOriginal && start != end) {
                        node.K0.v(M2.W_2.Selection)
                    } else {
                        node.K0.v(M2.W_2.None)
                    }
                    if (relativeToOriginal) {
                        node.I0.l(range)
                    } else {
                        node.I0.k(range)
                    }
                }
                handled = true
            }
            handled
        }

        2 -> {
            val select = p1 as vf.f_2
            pf.b_2(p3, captured as pf.j_2, select)
        }

        3 -> {
            captured as q8.H_2
        }

        else -> {
            (captured as wf.h_2).c()
            Unit
        }
    }
}
