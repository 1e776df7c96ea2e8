package com.google.android.gms.internal.play_billing

/** A schema that parses a message up to an end group tag (protobuf-lite's MessageSchema). */
interface J0_2 : P0_2 {
    /** Parses [data] from [position] into [message], stopping at [limit] or at the end group tag [endGroup]; gives the position after. */
    fun t(message: Any, data: ByteArray, position: Int, limit: Int, endGroup: Int, state: i0_2): Int
}
