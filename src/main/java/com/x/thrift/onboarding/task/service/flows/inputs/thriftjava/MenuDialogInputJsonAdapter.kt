package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import app.ui.support.AbstractDecoder

import json.AdapterRegistry

/**
 * Building this adapter for MenuDialogInput throws NullPointerException, so no instance of it can
 * exist.
 */
internal class MenuDialogInputJsonAdapter(moshi: AdapterRegistry) : AbstractDecoder() {
  init {
    // This adapter is never meant to be created; construction always fails.
    throw NullPointerException()
  }

  override fun toString(): String = "GeneratedJsonAdapter(MenuDialogInput)"
}
