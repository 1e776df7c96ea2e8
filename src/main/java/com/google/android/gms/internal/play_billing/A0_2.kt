package com.google.android.gms.internal.play_billing

import com.google.protobuf.InvalidProtocolBufferException

/** A protobuf message that cannot be parsed (protobuf-lite's InvalidProtocolBufferException); [kind] is unused. */
class A0_2(message: String, kind: Int) : InvalidProtocolBufferException(message)
