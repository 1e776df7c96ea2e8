package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.BooleanData
import kotlinx.serialization.Serializable

/**
 * The answer to one setting; only the field of the setting's kind is set.
 */
@Serializable
data class ResponseData(
    val booleanData: BooleanData? = null,
    val integerData: IntegerData? = null,
    val stringData: StringData? = null,
    val listData: ListData? = null,
)
