/*
 * Maps string keys to ProductConfigInfo values; the map has no default, so decoding requires it.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class ProductRegistryProductConfigInfoResponse(val productConfigInfoMap: Map<String, ProductConfigInfo>)
