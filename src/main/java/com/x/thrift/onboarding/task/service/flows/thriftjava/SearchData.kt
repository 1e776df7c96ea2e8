/*
 * A serializable record of one search query, empty when the field is absent.
 */
package com.x.thrift.onboarding.task.service.flows.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class SearchData(val query: String = "")
