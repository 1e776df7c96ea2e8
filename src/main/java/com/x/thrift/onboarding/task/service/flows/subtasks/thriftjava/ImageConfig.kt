/*
 * Combines a required Image with its required ImageType; both must be present.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class ImageConfig(val image: Image, val imageType: ImageType)
