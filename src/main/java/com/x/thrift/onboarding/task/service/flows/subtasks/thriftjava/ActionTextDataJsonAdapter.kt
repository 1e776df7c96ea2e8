package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import L.q
import Wb.c_2

class ActionTextDataJsonAdapter(
  moshi: c_2,
) : q() {
  /**
   * 36 = 21 for the prefix + 14 for the name + 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(")
        .append("ActionTextData")
        .append(')')
  }
}
