/*
 * URL kinds (external URL, deep link or URT endpoint) as a serializable enum.
 */
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

@Serializable
enum class UrlType {
    EXTERNAL_URL, DEEP_LINK, URT_ENDPOINT;

    companion object
}
