package com.google.android.gms.internal.play_billing

/** A repeated int field's list (protobuf-lite's IntArrayList); [k] adds one int. */
class u0_2 : ArrayList<Any?>(), x0_2 {
    fun k(value: Int) {
        add(value)
    }
}
