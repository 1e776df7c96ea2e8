/*
 * One rich-text entity spanning fromIndex to toIndex; its reference and format are optional and
 * null when missing.
 */
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

@Serializable
public data class RichTextItem(
  public val fromIndex: Int = 0,
  public val toIndex: Int = 0,
  public val referenceObject: ReferenceObject? = null,
  public val format: RichTextFormat? = null,
)
