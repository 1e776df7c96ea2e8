package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import app.ui.support.AbstractDecoder

import json.AdapterRegistry

/**
 * Any attempt to build this adapter for PhoneVerificationInput throws NullPointerException from
 * init.
 */
internal class PhoneVerificationInputJsonAdapter(moshi: AdapterRegistry) : AbstractDecoder() {
  init {
    // This adapter is never meant to be created; construction always fails.
    throw NullPointerException()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PhoneVerificationInput)"
}
