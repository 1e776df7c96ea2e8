/*
 * Serializable endpoint settings: a map of string request parameters, a title, subtitle and cache
 * id, a TimelineWithContext and a TimelineKey. Every field defaults to null, so an instance with
 * no arguments is valid.
 */
package com.x.thrift.onboarding.injections.thriftjava

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey

import kotlinx.serialization.Serializable

@Serializable
data class UrtEndpointOptions(
    val requestParams: Map<String, String>? = null,
    val title: String? = null,
    val cacheId: String? = null,
    val subtitle: String? = null,
    val timelineWithContext: TimelineWithContext? = null,
    val timeline: TimelineKey? = null,
) {
    companion object
}
