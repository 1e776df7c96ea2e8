/*
 * Button's appearance fields, minus the navigation link.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * Decoding requires style and preferredSize; separator and icon default to null.
 */
@Serializable
public data class ButtonAppearance(
  public val style: ButtonStyle,
  public val separator: Separator? = null,
  public val icon: IconWrapper? = null,
  public val preferredSize: ButtonSize,
)
