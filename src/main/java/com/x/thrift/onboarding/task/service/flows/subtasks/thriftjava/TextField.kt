/*
 * Named field with optional description; value_, sources and isRequired have no defaults, so
 * kotlinx decoding fails when any is missing.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class TextField(
    val name: String = "",
    val description: String? = null,
    val value_: TextValue,
    val sources: List<String>,
    val isRequired: Boolean,
)
