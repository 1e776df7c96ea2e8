/*
 * Holds one product configuration. When decoding, name and identifier default to empty strings,
 * but all seven collection fields have no default and must be present.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class ProductConfigInfo(
    val name: String = "",
    val identifier: String = "",
    val flowConfigs: List<String>,
    val taskConfigs: List<String>,
    val subtaskConfigs: List<String>,
    val injectionCandidates: List<String>,
    val fatigueGroups: List<String>,
    val supportedPromptFormats: Map<String, List<String>>,
    val flowConfigIds: List<String>
)
