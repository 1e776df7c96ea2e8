package conversation

class PropertyAccessor(val kind: Int, val target: Any?) : Ve.a_2 {

    override fun a(property: Ze.i_2, thisRef: Any?): Any? {
        // Kinds 0 and 1 return target itself; other kinds return its x.
        return when (kind) {
            0 -> target as app.flow2.G0_2
            1 -> target as app.flow2.G0_2
            else -> (target as kotlin.jvm.internal.w_2).x
        }
    }
}
