package com.x.thrift.onboarding.task.service.thriftjava

import L.q
import Wb.c_2

/**
 * moshi is neither stored nor read; q's constructor runs before the throw.
 */
public class TriggerableEntryJsonAdapter(moshi: c_2) : q() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }
}
