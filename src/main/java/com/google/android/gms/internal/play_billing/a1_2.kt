package com.google.android.gms.internal.play_billing

/** The UTF-8 decoder the string reads use; [a] is read to have it set up before decoding. */
object a1_2 {
    @JvmField val a: Any = this
}
