/*
 * A cashtag's text, which takes its default when the field is missing from input.
 */
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

@Serializable
public data class RichTextCashtag(
  public val text: String = "",
)
