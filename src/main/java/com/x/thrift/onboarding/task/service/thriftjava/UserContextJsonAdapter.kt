package com.x.thrift.onboarding.task.service.thriftjava

import L.q
import Wb.c_2
import androidx.fragment.app.w_2

public class UserContextJsonAdapter(moshi: c_2) : q() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }

  override fun toString(): String = w_2.o(33, "GeneratedJsonAdapter(UserContext)")
}
