package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import L.q

import Wb.c_2

public class SignupReviewInputJsonAdapter(moshi: c_2) :
    q() {
  /**
   * Capacity 39 = 21 + 17 + 1, matching the string exactly.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SignupReviewInput").append(')')
    }
}
