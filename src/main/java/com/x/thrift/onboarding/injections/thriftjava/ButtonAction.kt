package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * A button: its label and where it leads.
 */
@Serializable
public data class ButtonAction(
  public val text: String = "",
  public val url: Url? = null,
)
