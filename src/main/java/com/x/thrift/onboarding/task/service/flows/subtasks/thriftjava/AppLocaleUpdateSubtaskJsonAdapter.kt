package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import L.q
import Wb.c_2
import androidx.fragment.app.w_2

/**
 * Constructing this adapter always ends in the init throw, so no caller gets a usable instance.
 */
public class AppLocaleUpdateSubtaskJsonAdapter(
  moshi: c_2,
) : q() {

  init {
    // Construction always fails.
    throw NullPointerException()
  }
    
  /**
   * Overriding the default toString used by the "generated" toString when the JSON adapter is
   * transformed to string
   */
  public override fun toString(): String = w_2.o(44, "GeneratedJsonAdapter(AppLocaleUpdateSubtask)")
}
