package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import L.q
import Wb.c_2
import androidx.fragment.app.w_2

/**
 * The init block throws on every construction, whatever c_2 instance is passed.
 */
public class ButtonJsonAdapter(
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
  public override fun toString(): String = w_2.o(28, "GeneratedJsonAdapter(Button)")
}
