package com.google.android.gms.internal.play_billing

/** How messages of one type are made and parsed (protobuf-lite's Schema). */
interface P0_2 {
    /** A new empty message. */
    fun b(): Any

    /** Makes [message] immutable once parsed. */
    fun a(message: Any)

    /** Parses bytes [position] until [limit] of [data] into [message]. */
    fun i(message: Any, data: ByteArray, position: Int, limit: Int, state: i0_2)
}
