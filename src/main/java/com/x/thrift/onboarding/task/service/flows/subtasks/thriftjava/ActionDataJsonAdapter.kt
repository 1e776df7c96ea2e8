package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import L.q
import Wb.c_2

class ActionDataJsonAdapter(
  moshi: c_2,
) : q() {
  /**
   * The capacity of 32 is exact: 21 characters for "GeneratedJsonAdapter(", 10 for the name and 1
   * for ')'.
   */
  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(")
        .append("ActionData")
        .append(')')
  }
}
