package com.google.android.gms.internal.play_billing

import com.google.protobuf.ByteString

/** Byte strings of parsed fields (protobuf-lite's ByteString). */
object l0_2 {
    /** The empty byte string. */
    @JvmField val Z: ByteString = ByteString.EMPTY

    /** A copy of [length] bytes of [data] from [offset]. */
    @JvmStatic
    fun k(data: ByteArray, offset: Int, length: Int): ByteString = ByteString.copyFrom(data, offset, length)
}
