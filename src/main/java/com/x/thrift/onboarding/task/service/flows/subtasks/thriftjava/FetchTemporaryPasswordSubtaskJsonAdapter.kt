package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import app.ui.support.AbstractDecoder
import com.squareup.moshi.Moshi

/**
 * Every construction attempt throws NullPointerException before the Moshi argument is ever read.
 */
class FetchTemporaryPasswordSubtaskJsonAdapter(moshi: Moshi) : AbstractDecoder() {
   init {
      // This adapter cannot be constructed.
      throw NullPointerException()
   }

   override fun toString(): String = "GeneratedJsonAdapter(FetchTemporaryPasswordSubtask)"
}
