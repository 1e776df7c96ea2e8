package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import L.q

import Wb.c_2

public class SignupInputJsonAdapter(moshi: c_2) : q() {
  /**
   * Capacity 33 = 21-char prefix + 11-char name + closing paren.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("SignupInput").append(')')
    }
}
