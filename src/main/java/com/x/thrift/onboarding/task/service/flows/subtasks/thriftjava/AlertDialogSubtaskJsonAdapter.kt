package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import L.q
import Wb.c_2

class AlertDialogSubtaskJsonAdapter(
  moshi: c_2,
) : q() {
  /**
   * 21 + 18 + 1 = 40 characters, matching the built string exactly.
   */
  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(")
        .append("AlertDialogSubtask")
        .append(')')
  }
}
