/*
 * A serializable enum of the two verification channels, email and phone.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

@Serializable
enum class VerificationType {
    EMAIL, PHONE;

    companion object
}
