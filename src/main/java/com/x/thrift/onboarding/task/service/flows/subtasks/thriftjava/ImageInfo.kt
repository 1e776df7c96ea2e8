/*
 * Describes an image by url and size; a missing url becomes empty and a missing size becomes zero.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class ImageInfo(
    val url: String = "",
    val width: Int = 0,
    val height: Int = 0,
    val altText: String? = null
)
