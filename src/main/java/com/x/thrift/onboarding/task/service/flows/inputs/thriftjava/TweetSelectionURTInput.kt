/*
 * Serializable input with a required link and nullable selected tweet ids, which default to an
 * empty list when absent.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class TweetSelectionURTInput(
    val link: InputLinkType,
    val selected_tweet_ids: List<Long>? = listOf()
)
