package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import L.q

import Wb.c_2

public class SettingResponseJsonAdapter(moshi: c_2) : q() {
  /**
   * Capacity 37 = 21 + 15 + 1, the returned string's length.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SettingResponse").append(')')
    }
}
