package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import app.ui.support.AbstractDecoder

import json.AdapterRegistry

/**
 * Any path that creates this adapter ends in a NullPointerException, and the registry is never
 * read.
 */
internal class NotificationsPermissionPromptInputJsonAdapter(moshi: AdapterRegistry) : AbstractDecoder() {
  init {
    // This adapter is never meant to be created; construction always fails.
    throw NullPointerException()
  }

  override fun toString(): String = "GeneratedJsonAdapter(NotificationsPermissionPromptInput)"
}
