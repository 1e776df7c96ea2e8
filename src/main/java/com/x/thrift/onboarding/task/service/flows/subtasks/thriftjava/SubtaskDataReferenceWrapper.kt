/*
 * Optional SubtaskDataReference and optional _string, each null when omitted; the two are set
 * independently.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class SubtaskDataReferenceWrapper(val subtaskDataReference: SubtaskDataReference? = null, val _string: String? = null)
