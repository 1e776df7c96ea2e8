package com.google.android.gms.internal.play_billing

/**
 * The registers a protobuf array decoder passes along (protobuf-lite's ArrayDecoders.Registers):
 * the last int read, the last long read, the last object read, and the nesting depth.
 */
class i0_2 {
    @JvmField var a: Int = 0
    @JvmField var b: Long = 0L
    @JvmField var c: Any? = null
    @JvmField var d: Int = 0
}
