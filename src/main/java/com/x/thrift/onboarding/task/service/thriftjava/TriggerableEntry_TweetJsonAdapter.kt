package com.x.thrift.onboarding.task.service.thriftjava

import L.q
import Wb.c_2
import androidx.fragment.app.w_2

public class TriggerableEntry_TweetJsonAdapter(moshi: c_2) : q() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }

  /**
   * The 44 equals the literal's length: 21 for the prefix, 22, then 1.
   */
  override fun toString(): String = w_2.o(44, "GeneratedJsonAdapter(TriggerableEntry.Tweet)")
}
