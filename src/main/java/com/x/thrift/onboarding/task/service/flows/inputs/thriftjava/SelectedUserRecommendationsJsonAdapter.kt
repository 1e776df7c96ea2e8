package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import L.q

import Wb.c_2

public class SelectedUserRecommendationsJsonAdapter(moshi: c_2) :
    q() {
  /**
   * Capacity 49 = 21-char prefix + 27-char name + closing paren.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("SelectedUserRecommendations").append(')')
    }
}
