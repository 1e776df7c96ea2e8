/*
 * In-network status, IN_NETWORK or OUT_OF_NETWORK, as a serializable enum.
 */
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

@Serializable
enum class InNetworkStatus {
    IN_NETWORK, OUT_OF_NETWORK;

    companion object
}
