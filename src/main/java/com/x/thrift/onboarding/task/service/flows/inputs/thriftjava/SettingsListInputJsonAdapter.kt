package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import L.q

import Wb.c_2

public class SettingsListInputJsonAdapter(moshi: c_2) : q() {
  /**
   * Capacity 39 = 21-char prefix + 17-char name + 1.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SettingsListInput").append(')')
    }
}
