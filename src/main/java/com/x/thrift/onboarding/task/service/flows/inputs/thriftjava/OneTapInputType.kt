/*
 * One-tap input kinds, SIGN_IN or SIGN_UP, as a serializable enum.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
enum class OneTapInputType {
    SIGN_IN, SIGN_UP;

    companion object
}
