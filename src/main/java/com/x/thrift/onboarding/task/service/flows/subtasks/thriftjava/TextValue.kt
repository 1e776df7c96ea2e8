/*
 * Three nullable values, test, default and maxLength, each null when omitted.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class TextValue(val test: String? = null, val default: String? = null, val maxLength: Int? = null)
