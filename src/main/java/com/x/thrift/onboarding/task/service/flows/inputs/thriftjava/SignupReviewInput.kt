/*
 * Carries one link string, which is empty when it is omitted.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class SignupReviewInput(
    val `link`: String = "",
)
