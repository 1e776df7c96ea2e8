/*
 * Serializable FeedbackAction subtype holding one required FeedbackActionConfig.
 */
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * @serial com.x.thrift.onboarding.injections.thriftjava.FeedbackAction.DismissAction
 */
@Serializable
public data class DismissAction(
  public val dismissAction: FeedbackActionConfig,
) : FeedbackAction() {
  /**
   * Overrides the data-class text so the output is labelled FeedbackAction, not DismissAction.
   */
  override fun toString(): String = "FeedbackAction(dismissAction=$dismissAction)"
}
