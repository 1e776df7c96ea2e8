package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * Text with entities: each RichTextItem styles or links the characters from fromIndex to toIndex.
 */
@Serializable
public data class RichText(
  public val text: String = "",
  public val entities: List<RichTextItem> = emptyList(),
  public val alignment: RichTextAlignment? = null,
)
