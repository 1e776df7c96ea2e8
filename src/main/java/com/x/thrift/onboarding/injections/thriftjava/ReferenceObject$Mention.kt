/*
 * Wraps one required RichTextMention as a ReferenceObject variant; toString prints the base name,
 * ReferenceObject(mention=...).
 */
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class `ReferenceObject$Mention`(
    val mention: RichTextMention
) : ReferenceObject() {
    override fun toString(): String = "ReferenceObject(mention=$mention)"
}
