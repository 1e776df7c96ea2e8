package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * What a rich-text entity points at: cashtag, hashtag, mention, list, url or user (ReferenceObject\$Cashtag, ...).
 */
@Serializable
sealed class ReferenceObject {
    /**
     * A variant this client does not know; it carries nothing.
     */
    @Serializable
    object Unknown : ReferenceObject()

    /** The cashtag variant, declared in ReferenceObject$Cashtag.kt. */
    typealias Cashtag = `ReferenceObject$Cashtag`

    companion object
}
