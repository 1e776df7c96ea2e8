/*
 * Pairs a navigation link with appearance settings as one serializable value.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * navigationLink, style and preferredSize have no default, so decoding requires them.
 */
@Serializable
public data class Button(
  /** The navigation link associated with the button. */
  public val navigationLink: NavigationLink,
  public val style: ButtonStyle,
  public val separator: Separator? = null,
  public val icon: IconWrapper? = null,
  public val preferredSize: ButtonSize,
)
