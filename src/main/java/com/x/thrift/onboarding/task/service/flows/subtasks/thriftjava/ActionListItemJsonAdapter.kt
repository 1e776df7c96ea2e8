package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import L.q
import Wb.c_2

class ActionListItemJsonAdapter(
  moshi: c_2,
) : q() {
  /**
   * The same 36-character sizing: a 21-character prefix, a 14-character name and 1 parenthesis.
   */
  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(")
        .append("ActionListItem")
        .append(')')
  }
}
