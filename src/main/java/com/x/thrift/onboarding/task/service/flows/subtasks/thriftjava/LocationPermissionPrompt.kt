/*
 * Serializable location-permission prompt in which grantedLink and deniedLink are required, while
 * header_, detailText, the two previously granted or denied links, the reprompt behavior and the
 * style are nullable and default to null when absent.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class LocationPermissionPrompt(
  val header_: Header? = null,
  val detailText: RichText? = null,
  val grantedLink: NavigationLink,
  val deniedLink: NavigationLink,
  val previouslyGrantedLink: NavigationLink? = null,
  val previouslyDeniedLink: NavigationLink? = null,
  val previouslyDeniedRepromptBehavior: LocationPermissionRepromptBehavior? =
      null,
  val style: LocationPermissionStyle? = null
)
