/*
 * Wraps one required Url, named by its full package path, as a ReferenceObject variant; toString
 * prints ReferenceObject(url=...).
 */
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class `ReferenceObject$Url`(
    val url: com.x.thrift.onboarding.injections.thriftjava.Url
) : ReferenceObject() {
    override fun toString(): String = "ReferenceObject(url=$url)"
}
