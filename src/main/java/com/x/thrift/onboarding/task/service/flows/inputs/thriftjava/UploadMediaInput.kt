/*
 * Serializable input whose only field, link, is a plain String with a default rather than an
 * InputLinkType.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class UploadMediaInput(
    val link: String = ""
)
