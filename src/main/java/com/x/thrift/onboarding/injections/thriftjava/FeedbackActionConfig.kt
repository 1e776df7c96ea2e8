package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * @serial com.x.thrift.onboarding.injections.thriftjava.FeedbackActionConfig
 */
@Serializable
public data class FeedbackActionConfig(
  public val prompt: String? = null,
  public val confirmation: String? = null,
  public val hasUndoAction: Boolean? = null,
  public val feedbackUrl: String? = null,
)
