package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * userIds and featuredUserIds have no defaults and must be given; equality compares both lists
 * element by element.
 */
@Serializable
data class PromptUserFacepile(
    val userIds: List<Long>,
    val featuredUserIds: List<Long>,
    val action: ButtonAction? = null,
    val actionType: FacepileActionType? = null,
    val displaysFeaturingText: Boolean? = null,
    val displayType: UserFacepileDisplayType? = null
)
