/*
 * Serializable verification record whose fields all default when absent; verifiedByLink is
 * nullable, so null stays distinct from an explicit false.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class VerificationInfo(
    val pinCode: String = "",
    val sentTimeMs: Long = 0L,
    val identifierHash: String = "",
    val verifiedByLink: Boolean? = null,
)
