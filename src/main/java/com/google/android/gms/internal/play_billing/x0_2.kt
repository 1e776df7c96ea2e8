package com.google.android.gms.internal.play_billing

/** The list a repeated field is parsed into (protobuf-lite's ProtobufList). */
interface x0_2 : MutableList<Any?>
