package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import app.ui.support.AbstractDecoder
import com.squareup.moshi.Moshi

/**
 * The constructor always throws NullPointerException, regardless of the Moshi instance given.
 */
class GenericURTSubtaskJsonAdapter(moshi: Moshi) : AbstractDecoder() {
   init {
      // This adapter cannot be constructed.
      throw NullPointerException()
   }

   override fun toString(): String = "GeneratedJsonAdapter(GenericURTSubtask)"
}
