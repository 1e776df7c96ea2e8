/*
 * A list entity's listId, which defaults to 0 when missing from input.
 */
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

@Serializable
public data class RichTextList(
  public val listId: Long = 0L,
)
