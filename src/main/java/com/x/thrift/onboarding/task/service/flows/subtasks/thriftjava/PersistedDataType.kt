/*
 * Persisted data kinds, PHONE_NUMBER or EMAIL, as a serializable enum.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
enum class PersistedDataType {
    PHONE_NUMBER, EMAIL;

    companion object
}
