/*
 * Wraps one required RichTextHashtag as a ReferenceObject variant; toString prints the base name,
 * ReferenceObject(hashtag=...).
 */
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class `ReferenceObject$Hashtag`(
    val hashtag: RichTextHashtag
) : ReferenceObject() {
    override fun toString(): String = "ReferenceObject(hashtag=$hashtag)"
}
