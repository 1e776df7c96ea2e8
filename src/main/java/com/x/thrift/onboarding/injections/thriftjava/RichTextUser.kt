/*
 * A user entity's userId, which defaults to 0 when missing from input.
 */
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

@Serializable
public data class RichTextUser(
  public val userId: Long = 0L,
)
