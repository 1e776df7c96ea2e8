package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import L.q
import Wb.c_2

class ActionListSubtaskJsonAdapter(
  moshi: c_2,
) : q() {
  /**
   * 21 + 17 + 1 = 39, the exact length of the resulting string.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(")
        .append("ActionListSubtask")
        .append(')')
  }
}
