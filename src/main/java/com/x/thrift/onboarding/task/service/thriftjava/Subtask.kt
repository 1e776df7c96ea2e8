/*
 * Serializable subtask record; every field has a default, so kotlinx decoding accepts input that
 * omits any of them.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class Subtask(
    val subtaskId: String = "",
    val subtaskType: String = "",
    val nameEntryProps: NameEntryProps? = null,
)
