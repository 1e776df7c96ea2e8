package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import app.ui.support.AbstractDecoder

import json.AdapterRegistry

/**
 * Construction throws NullPointerException, so no PasskeyInput is decoded through this class.
 */
internal class PasskeyInputJsonAdapter(moshi: AdapterRegistry) : AbstractDecoder() {
  init {
    // This adapter is never meant to be created; construction always fails.
    throw NullPointerException()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PasskeyInput)"
}
