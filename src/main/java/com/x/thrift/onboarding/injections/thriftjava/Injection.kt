package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * One injected prompt of an injections list. The tree names none of its variants, so this client
 * reads every one as Unknown.
 */
@Serializable
sealed class Injection {
    /**
     * A variant this client does not know; it carries nothing.
     */
    @Serializable
    object Unknown : Injection()

    companion object
}
