package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import app.ui.support.AbstractDecoder

import json.AdapterRegistry

/**
 * Throws on construction; the toString label is fixed text and never reflects any state.
 */
internal class OpenExternalLinkInputJsonAdapter(moshi: AdapterRegistry) : AbstractDecoder() {
  init {
    // This adapter is never meant to be created; construction always fails.
    throw NullPointerException()
  }

  override fun toString(): String = "GeneratedJsonAdapter(OpenExternalLinkInput)"
}
