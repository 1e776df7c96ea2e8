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

    /** The hashtag variant, declared in ReferenceObject$Hashtag.kt. */
    typealias Hashtag = `ReferenceObject$Hashtag`

    /** The mention variant, declared in ReferenceObject$Mention.kt. */
    typealias Mention = `ReferenceObject$Mention`

    /** The list variant, declared in ReferenceObject$TwitterList.kt. */
    typealias TwitterList = `ReferenceObject$TwitterList`

    /** The url variant, declared in ReferenceObject$Url.kt. */
    typealias Url = `ReferenceObject$Url`

    /** The user variant, declared in ReferenceObject$User.kt. */
    typealias User = `ReferenceObject$User`

    companion object
}
