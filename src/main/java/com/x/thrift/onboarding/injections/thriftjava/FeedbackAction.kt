package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * A feedback choice offered on a prompt: dismiss (DismissAction) or one this client does not know.
 */
@Serializable
sealed class FeedbackAction {
    /**
     * A variant this client does not know; it carries nothing.
     */
    @Serializable
    object Unknown : FeedbackAction()

    /** The dismiss variant, declared in FeedbackAction.DismissAction.kt. */
    typealias DismissAction = com.x.thrift.onboarding.injections.thriftjava.DismissAction

    companion object
}
