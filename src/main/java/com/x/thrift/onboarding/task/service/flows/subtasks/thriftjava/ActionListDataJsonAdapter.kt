package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import L.q
import Wb.c_2

class ActionListDataJsonAdapter(
  moshi: c_2,
) : q() {
  /**
   * 21 + 14 + 1 = 36 characters, the exact length, so the builder never grows.
   */
  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(")
        .append("ActionListData")
        .append(')')
  }
}
