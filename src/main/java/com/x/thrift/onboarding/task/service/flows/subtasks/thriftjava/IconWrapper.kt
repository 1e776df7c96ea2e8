/*
 * Wraps a single required OcfIcon; decoding fails when icon is absent.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class IconWrapper(val icon: OcfIcon)
