package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * @serial com.x.thrift.onboarding.injections.thriftjava.FeedbackInfo
 */
@Serializable
public data class FeedbackInfo(
  public val actions: List<FeedbackAction>,
)
