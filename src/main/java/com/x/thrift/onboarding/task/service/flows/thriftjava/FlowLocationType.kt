/*
 * Flow location kinds (profile, tweet, search, event or home) as a serializable enum.
 */
package com.x.thrift.onboarding.task.service.flows.thriftjava

import kotlinx.serialization.Serializable

@Serializable
enum class FlowLocationType {
    PROFILE, TWEET, SEARCH, EVENT, HOME;

    companion object
}
