package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import L.q

import Wb.c_2

public class ShowCodeInputJsonAdapter(moshi: c_2) : q() {
  /**
   * Capacity 35 = 21 + 13 + 1, so the builder never grows.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ShowCodeInput").append(')')
    }
}
