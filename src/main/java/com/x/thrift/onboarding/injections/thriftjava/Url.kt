/*
 * A serializable URL with a required urlType, a url that defaults to empty, and optional
 * urtEndpointOptions.
 */
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class Url(
    val urlType: UrlType,
    val url: String = "",
    val urtEndpointOptions: UrtEndpointOptions? = null,
) {
    companion object
}
