/*
 * A mention's screen name, with an optional userId that is null when missing.
 */
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

@Serializable
public data class RichTextMention(
  public val screenName: String = "",
  public val userId: Long? = null,
)
