/*
 * Wraps one required RichTextList as a ReferenceObject variant; toString prints the base name,
 * ReferenceObject(twitterList=...).
 */
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class `ReferenceObject$TwitterList`(
    val twitterList: RichTextList
) : ReferenceObject() {
    override fun toString(): String = "ReferenceObject(twitterList=$twitterList)"
}
