package com.google.android.gms.internal.play_billing

/**
 * The fields of a message that its schema does not know (protobuf-lite's UnknownFieldSetLite),
 * kept in order as tag and value.
 */
class T0 {
    @JvmField val tags = ArrayList<Int>()
    @JvmField val values = ArrayList<Any?>()

    /** Keeps [value] under [tag]. */
    fun c(tag: Int, value: Any?) {
        tags += tag
        values += value
    }

    companion object {
        /** A new empty set. */
        @JvmStatic
        fun b(): T0 = T0()
    }
}
