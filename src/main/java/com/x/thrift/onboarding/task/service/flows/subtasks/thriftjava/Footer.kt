/*
 * Describes a footer with a required style and optional detail and footnote rich text.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class Footer(
    val style: FooterStyle,
    val detailText: RichText? = null,
    val footnoteText: RichText? = null
)
