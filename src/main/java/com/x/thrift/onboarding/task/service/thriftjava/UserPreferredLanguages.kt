/*
 * Serializable list of language strings; the list has no default, so decoded input must include
 * it.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class UserPreferredLanguages(val languages: List<String>)
