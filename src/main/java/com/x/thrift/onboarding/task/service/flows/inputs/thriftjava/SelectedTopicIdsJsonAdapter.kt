package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import L.q

import Wb.c_2

public class SelectedTopicIdsJsonAdapter(moshi: c_2) : q() {
  /**
   * Capacity 38 is exact: 21-char prefix, 16-char name, closing paren.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SelectedTopicIds").append(')')
    }
}
