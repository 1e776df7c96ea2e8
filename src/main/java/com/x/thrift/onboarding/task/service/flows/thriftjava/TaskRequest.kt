/*
 * Describes a serializable task request; only subtaskInputs lacks a default, so decoding fails
 * without it, while the flow, country and version fields may be absent.
 */
package com.x.thrift.onboarding.task.service.flows.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class TaskRequest(
    val flowName: String? = null,
    val flowToken: String? = null,
    val subtaskInputs: List<SubtaskInput>,
    val inputFlowData: InputFlowData? = null,
    val simCountryCode: String? = null,
    val subtaskVersions: Map<String, Int>? = null,
)
