/*
 * Wraps one required RichTextUser as a ReferenceObject variant; toString prints
 * ReferenceObject(user=...).
 */
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class `ReferenceObject$User`(
    val user: RichTextUser
) : ReferenceObject() {
    override fun toString(): String = "ReferenceObject(user=$user)"
}
