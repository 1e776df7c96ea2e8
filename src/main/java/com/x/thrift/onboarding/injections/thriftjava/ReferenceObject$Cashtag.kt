package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class `ReferenceObject$Cashtag`(
    val cashtag: RichTextCashtag
) : ReferenceObject() {
    /**
     * Printed under the parent name ReferenceObject; only the cashtag label identifies this
     * variant.
     */
    override fun toString(): String = "ReferenceObject(cashtag=$cashtag)"
}
