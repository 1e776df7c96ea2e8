/*
 * Action defaults to an empty string when omitted; text is optional and null by default.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class SubtaskNavigationContext(val action: String = "", val text: String? = null)
