/*
 * Describes a header whose texts, image, user and caption are all optional, so an empty object
 * decodes.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class Header(
    val primaryText: RichText? = null,
    val secondaryText: RichText? = null,
    val headerImage: ImageConfig? = null,
    val user: User? = null,
    val userCaption: String? = null
)
