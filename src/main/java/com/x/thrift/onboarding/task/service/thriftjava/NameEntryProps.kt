/*
 * Holds four optional text fields; kotlinx serialization fills any absent one with null when
 * decoding.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class NameEntryProps(
    val username: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val hint: String? = null
)
