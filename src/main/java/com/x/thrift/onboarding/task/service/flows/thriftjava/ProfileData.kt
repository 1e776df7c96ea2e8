/*
 * A serializable record of one user id, decoding to 0 when absent.
 */
package com.x.thrift.onboarding.task.service.flows.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class ProfileData(val userId: Long = 0L)
