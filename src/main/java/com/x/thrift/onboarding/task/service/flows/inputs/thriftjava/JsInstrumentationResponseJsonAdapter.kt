package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import androidx.fragment.app.w_2
import L.q
import Wb.c_2

class JsInstrumentationResponseJsonAdapter(moshi: c_2) : q() {
  // Construction always throws.
  init {
    throw NullPointerException()
  }

  /**
   * The first argument, 47, matches the character count of the literal.
   */
  override fun toString(): String = w_2.o(47, "GeneratedJsonAdapter(JsInstrumentationResponse)")
}
