package com.x.thrift.onboarding.injections.thriftjava

import app.onboarding.serializers.ReferenceObjectCashtagSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable
data class `ReferenceObject$Cashtag`(
    val cashtag: RichTextCashtag
) : ReferenceObject() {
    /**
     * The serializer's constructor: seen1 is 1 when "value" was read; the element is required.
     */
    constructor(seen1: Int, value: RichTextCashtag?) : this(checkValue(seen1, value))

    /** The element's serial name is "value". */
    val value: RichTextCashtag get() = cashtag

    /**
     * Printed under the parent name ReferenceObject; only the cashtag label identifies this
     * variant.
     */
    override fun toString(): String = "ReferenceObject(cashtag=$cashtag)"
}

/** Throws MissingFieldException unless bit 0 of seen1 (the required "value") is set. */
@OptIn(InternalSerializationApi::class)
private fun checkValue(seen1: Int, value: RichTextCashtag?): RichTextCashtag {
    if (seen1 and 1 != 1) throwMissingFieldException(seen1, 1, ReferenceObjectCashtagSerializer.descriptor)
    return value!!
}
